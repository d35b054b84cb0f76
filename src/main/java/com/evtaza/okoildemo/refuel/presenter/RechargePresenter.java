/*
 * Handles a withdraw screen. loadUserInfo stores a CrossSiteWithdrawEntity in user, and the amount
 * field enables the button only for amounts within that user's limits. selectPayWay records the
 * channel and either opens the amount confirmation or first binds the missing account. WeChat
 * binding sends an SDK request, then exchanges the returned code for a token and user info over a
 * Retrofit client built on first use. Alipay binding fetches server auth info and runs AuthTask on
 * a worker thread, with the result coming back through a Handler. Both paths end in bindAccount.
 * user is null until loadUserInfo succeeds, yet the watcher, selectPayWay, getInputAmount and
 * bindAccount all read it.
 */
package com.evtaza.okoildemo.refuel.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alipay.sdk.app.AuthTask;
import com.sylavel.baselibrary.util.DecimalInputFilter;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.CookieSaveInterceptor;
import com.evtaza.okoildemo.api.HeaderInterceptor;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;
import com.evtaza.okoildemo.refuel.view.RefuelDetailView;
import com.evtaza.wxapi.AlipayAuthResult;
import com.evtaza.wxapi.WxApi;
import com.evtaza.wxapi.WxTokenResponse;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RechargePresenter implements RechargeContract {

    public static final String WAY_07_CODE = PayWay.Way_07.getCode();
    public static final String WAY_06_CODE = PayWay.Way_06.getCode();

    /**
     * Built on the first getWxApi call and reused afterwards.
     */
    private WxApi authService;

    private RefuelDetailView view;
    /**
     * Context for both SDKs.
     */
    private Activity activity;

    private CrossSiteWithdrawEntity user;

    /**
     * The Activity passed must implement RefuelDetailView, or the cast throws.
     */
    public RechargePresenter(Activity activity) {
        this.activity = activity;
        this.view = (RefuelDetailView) activity;
    }

    /**
     * Returns the last value the watcher parsed; the field is not read again.
     */
    @Override
    public double getInputAmount() {
        return user.getWithdrawAmount();
    }

    @Override
    public void bindAmountInput(final EditText amountInput) {
        amountInput.setFilters(new InputFilter[]{new DecimalInputFilter()});

        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field or a lone "." cannot be parsed, so either one only disables the
                // button and leaves the previous amount on user.
                if (amountInput.length() > 0 && !".".equals(amountInput.getText().toString())) {
                    // Double.valueOf also accepts a trailing dot, so "12." is read as 12.0.
                    user.setWithdrawAmount(Double.valueOf(amountInput.getText().toString()));
                    double inputAmount = user.getWithdrawAmount();
                    // The button is enabled only when the amount is at most maxAvailableMoney, at
                    // most maxWithdrawOilMoney and at least minWithdrawOilMoney, and the flag is
                    // "01". For example, limits of 500, 300 and 10 allow 10 through 300, and 301
                    // disables it.
                    double monthMaxWithdrawMoney = user.getMaxWithdrawOilMoney();
                    //是否可提
                    if (inputAmount <= user.getMaxAvailableMoney() && inputAmount <= monthMaxWithdrawMoney && inputAmount >= user.getMinWithdrawOilMoney()
                            && user.getWithdrawFlag().equals("01")) {
                        view.setButtonEnabled(true);
                    } else {
                        view.setButtonEnabled(false);
                    }
                } else {
                    view.setButtonEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 用于点击支付方式时
     * 通过支付方式判断需不需要授权，并打开授权
     */
    @Override
    public void selectPayWay(String payWay) {
        // Recorded first because bindAccount later sends user.getPayChannel().
        user.setPayChannel(payWay);
        // A null or empty id for the chosen channel means it isn't bound yet. Authorization then
        // runs first, and the dialog opens only after bindAccount succeeds.
        if (payWay.equals(WAY_07_CODE) && TextUtils.isEmpty(user.getAppOpenid())) {
            startWxAuth();
        } else if (payWay.equals(WAY_06_CODE) && TextUtils.isEmpty(user.getAlipayId())) {
            startAlipayAuth();
        } else {
            view.showAmountConfirmDialog();

        }
    }

    @Override
    public CrossSiteWithdrawEntity getUser() {
        return user;
    }

    /**
     * Exchanges the code for an access token and openid using the app secret from the login
     * entity. A null body or a network failure ends the flow with no message.
     */
    @Override
    public void loginWithWxCode(String code) {
        getWxApi().getAccessToken("YOUR_WECHAT_APP_ID", AppApplication.getInstance().getLoginEntity().getWechatAppSecret(), code, "authorization_code").enqueue(new Callback<WxTokenResponse>() {
            @Override
            public void onResponse(Call<WxTokenResponse> call, Response<WxTokenResponse> response) {
                if (response.body() == null) {
                    return;
                }
                fetchWxToken(response.body().getAccessToken(), response.body().getOpenid());
            }

            @Override
            public void onFailure(Call<WxTokenResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Reads unionid and nickname for the token and openid, then binds the openid with alipayId
     * null.
     */
    private void fetchWxToken(final String accessToken, final String openid) {
        getWxApi().getUserInfo(accessToken, openid).enqueue(new Callback<AlipayAuthResult>() {
            @Override
            public void onResponse(Call<AlipayAuthResult> call, Response<AlipayAuthResult> response) {
                if (response.body() == null) {
                    return;
                }
                String unionid = response.body().getUnionid();
                String nickname = response.body().getNickname();
                bindAccount(openid, unionid, null, nickname);
            }

            @Override
            public void onFailure(Call<AlipayAuthResult> call, Throwable t) {
            }
        });
    }

    /**
     * Each success replaces user, dropping any amount or channel set on the previous one.
     */
    @Override
    public void loadUserInfo() {
        view.showLoading();

        ApiClient.INSTANCE.getService().getWithdrawOilInfo()
                .enqueue(new ApiCallback<CrossSiteWithdrawEntity>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CrossSiteWithdrawEntity user, PageInfo pageInfo) {
                        // The qualified this is needed because the parameter hides the field.
                        RechargePresenter.this.user = user;
                        view.showRefuelInfo(user);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

    /**
     * Sends the channel recorded by selectPayWay with whichever id was obtained. The WeChat path
     * passes appOpenid, and the Alipay path passes the auth code as alipayId with an empty
     * nickname.
     */
    private void bindAccount(final String appOpenid, String unionId, final String alipayId, String nickname) {
        view.showLoading();
        ApiClient.INSTANCE.getService().setWithdrawAuthInfo(user.getPayChannel(), appOpenid, nickname, alipayId, unionId)
                .enqueue(new ApiCallback<String>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        // Only the channel just bound changes; the other keeps its id.
                        if (appOpenid != null) {
                            user.setAppOpenid(appOpenid);
                        }
                        if (alipayId != null) {
                            user.setAlipayId(alipayId);
                        }
                        view.showAmountConfirmDialog();


                    }
                });
    }


    /**
     * The client carries the app's cookie and header interceptors on WeChat calls too.
     */
    private WxApi getWxApi() {
        if (authService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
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
            // If either part is null, the builder keeps OkHttp's own TLS setup.
            if (sslSocketFactory != null && trustManager != null) {
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
            OkHttpClient okHttpClient = builder.build();
            authService = new Retrofit.Builder()
                    .baseUrl("https://api.weixin.qq.com/sns/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(WxApi.class);
        }

        return authService;
    }

    /**
     * Returns the first X509TrustManager from the default factory, or null if there is none or if
     * any step throws.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust anchors.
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

    /**
     * Only sends the SDK request and reads no reply here; the code it yields is taken by
     * loginWithWxCode.
     */
    public void startWxAuth() {
        IWXAPI wXapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wXapi.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "send_auth";
        wXapi.sendReq(req);
    }

    /**
     * A field initializer, so it is built in the constructor and needs a Looper on that thread.
     * Messages from authAlipay's worker thread arrive on that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // The first pair containing auth_code supplies the id bound through bindAccount.
                // There is no 6001 case, so that status falls to default and only shows the memo.
                case 9000:
                    String[] resultArray = msg.obj.toString().split("&");
                    for (String result : resultArray) {
                        if (result.contains("auth_code")) {
                            String authCode = result.split("=")[1];
                            bindAccount(null, null, authCode, "");
                            break;
                        }
                    }
                    break;
                default:
                    view.showToast(msg.obj.toString());
                    view.hideLoading();
                    break;

            }
            return false;
        }
    });

    /**
     * Runs the blocking authV2 off the looper thread and packs resultStatus and result or memo
     * into a Message exactly as AlipayPollPresenter does.
     */
    private void authAlipay(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(activity);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = Integer.parseInt(result.get("resultStatus"));
                msg.obj = msg.what == 9000 ? result.get("result") : result.get("memo");

                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * No loading is shown before this request, and an error only shows a toast.
     */
    public void startAlipayAuth() {
        ApiClient.INSTANCE.getService().getAlipayAuthInfo()
                .enqueue(new ApiCallback<String>() {

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        authAlipay(data);
                    }
                });
    }


}
