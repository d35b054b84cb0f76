/*
 * Drives the task screen: it pages missions from the app's API into a list it gave the view, takes
 * missions, and links a WeChat account. The WeChat flow is a chain of callbacks. fetchWxToken
 * exchanges path for an access token and openid, and fetchUserInfo requests the user profile with
 * them. bindWxAccount then sends the profile's unionid to the app's API and reloads tasks. WeChat
 * calls go through a Retrofit client that getWxApi builds once, lazily. Every outcome reaches the
 * user through TaskView callbacks or toasts.
 */
package com.evtaza.okoildemo.integral_mall.MyTask.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.CookieSaveInterceptor;
import com.evtaza.okoildemo.api.HeaderInterceptor;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.integral_mall.MyTask.entity.MyTaskEntity;
import com.evtaza.okoildemo.integral_mall.MyTask.view.TaskView;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.wxapi.AlipayAuthResult;
import com.evtaza.wxapi.WxApi;
import com.evtaza.wxapi.WxTokenResponse;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class MyTaskPresenterImpl implements MyTaskPresenter {

    /**
     * The same list object goes to the view in the constructor and is later cleared and filled in
     * place, never replaced.
     */
    private List<Object> taskList = new ArrayList<>();
    private TaskView view;
    /**
     * Sent as the page number on each load; while it is 0, a successful load replaces the list
     * instead of appending to it.
     */
    private int page;
    /**
     * Built on first use by getWxApi and reused after that.
     */
    private WxApi wxApi;

    public MyTaskPresenterImpl(TaskView view) {
        this.view = view;
        page = 0;
        // The view gets the list while it is still empty, before any load has run.
        view.showTasks(taskList);
    }

    private WxApi getWxApi() {
        // Builds the client only on the first call; later calls return the cached instance.
        if (wxApi == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.NONE);
            // Connect times out after 15 seconds, read and write after 20, connection failures are
            // retried, and the cookie and header interceptors run on every WeChat request.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new CookieSaveInterceptor())
                    .addInterceptor(new HeaderInterceptor());
            // The factory uses the platform's default trust, so it is paired with the default
            // trust manager.
            SSLSocketFactory sslSocketFactory = ApiClient.createSslSocketFactory();
            X509TrustManager trustManager = defaultTrustManager();
            // If either piece is missing, the builder keeps OkHttp's default TLS setup, since the
            // two must be set together.
            if (sslSocketFactory != null && trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
            OkHttpClient httpClient = builder.build();
            // Retrofit resolves the WxApi paths against this base, which must end with a slash.
            wxApi = new Retrofit.Builder()
                    .baseUrl("https://api.weixin.qq.com/sns/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient)
                    .build()
                    .create(WxApi.class);
        }
        return wxApi;
    }

    /**
     * Initialising with a null KeyStore loads the platform's default certificates; the first
     * X509TrustManager found is returned, or null if there is none or setup throws.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 绑定微信账号
    private void bindWxAccount(String s, Response<AlipayAuthResult> alipayAuthResultResponse) {
        // The spinner shown here is hidden again in onFinish.
        view.showLoading();
        // This only runs after fetchUserInfo has checked that the response body is non-null.
        ApiClient.INSTANCE.getService()
                .bindWechat(alipayAuthResultResponse.body().getUnionid())
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        ToastUtils.show(data);
                        // Reloads the current page without showing the loading spinner.
                        loadTasks(false);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });
    }

    // 获取用户信息
    private void fetchUserInfo(String token, final String openId){

        // token and openId come from the token response in fetchWxToken.
        getWxApi().getUserInfo(token,openId).enqueue(new Callback<AlipayAuthResult>() {
            @Override
            public void onResponse(Call<AlipayAuthResult> call, Response<AlipayAuthResult> response) {
                // An error status or an empty body is reported like a network failure and ends the
                // chain.
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtils.show("获取微信用户信息失败");
                    return;
                }
                bindWxAccount(openId,response);
            }
            @Override
            public void onFailure(Call<AlipayAuthResult> call, Throwable t) {
                ToastUtils.show("获取微信用户信息失败");
            }
        });
    }

    @Override
    public void fetchWxToken(String path) {
        // Sends the app id, the app secret stored on the logged-in user's entity, path, and the
        // grant type "authorization_code"; a successful body feeds its access token and openid to
        // fetchUserInfo.
        getWxApi().getAccessToken("YOUR_WECHAT_APP_ID", AppApplication.getInstance().getLoginEntity().getWechatAppSecret(),path,"authorization_code")
                .enqueue(new Callback<WxTokenResponse>() {
                    @Override
                    public void onResponse(Call<WxTokenResponse> call, Response<WxTokenResponse> response) {
                        if (!response.isSuccessful() || response.body() == null) {
                            ToastUtils.show("微信授权失败");
                            return;
                        }
                        fetchUserInfo(response.body().getAccessToken(),response.body().getOpenid());
                    }

                    @Override
                    public void onFailure(Call<WxTokenResponse> call, Throwable t) {
                        ToastUtils.show("微信授权失败");
                    }
                });
    }

    //加载任务列表
    @Override
    public void loadTasks(boolean reset) {

        // reset only decides whether the spinner shows; whether the list is replaced depends on
        // page.
        if (reset) {
            view.showLoading();
        }
        // Requests 20 missions per page.
        ApiClient.INSTANCE.getService()
                .getMissionList(page, 20)
                .enqueue(new ApiCallback<List<MyTaskEntity>>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    protected void onSuccess(List<MyTaskEntity> data, PageInfo pageInfo) {
                        // 数据处理
                        if (page == 0) {
                            taskList.clear();
                        }
                        if (data.size() > 0) {
                            taskList.addAll(data);
                        }

                        // Example: on page 0, a reply with no missions clears the list and leaves
                        // size 0, so showEmpty runs; one or more missions lead to
                        // finishRefresh(false).
                        if (taskList.size() != 0) {
                            view.finishRefresh(false);
                        } else {
                            view.showEmpty();
                        }

                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });

    }

    @Override
    public void completeTask(String missionId) {
        // Sends the mission id to takeMission; on success the server's message is toasted and the
        // view is told the task is done.
        ApiClient.INSTANCE.getService()
                .takeMission(missionId)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        ToastUtils.show(data);
                        view.onTaskCompleted();
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });

    }
}
