/*
 * Validates login input, shows loading and sends a sign-in request with the device number and
 * "01". On success it stores the returned entity, the credentials and an "AUTHORIZATION" value in
 * preferences. It then saves the session, rebuilds the API client, reports the result to the view
 * and posts event 0. The view is held from construction onward and every callback uses it.
 */
package com.evtaza.okoildemo.login.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.LoginView;
import com.evtaza.okoildemo.utils.SessionHelper;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenterImpl implements LoginPresenter {
    private LoginView view;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void login(final String username, final String password) {

        // Only null or empty values are rejected, and nothing is trimmed, so a value made of
        // spaces passes.
        if (username == null || username.length() == 0) {
            view.showToast("用户名不能为空");
        } else if (password == null || password.length() == 0) {
            view.showToast("密码不能为空");
        } else {
            view.showLoading();

            ApiClient.INSTANCE.getService()
                    .signIn(username, password, AppApplication.getInstance().getDeviceNo(), "01")
                    .enqueue(new ApiCallback<LoginEntity>() {

                        // Loading is hidden here rather than in onSuccess or onError.
                        @Override
                        protected void onFinish() {
                            view.hideLoading();
                        }

                        @Override
                        protected void onSuccess(LoginEntity data, PageInfo pageInfo) {
                            AppApplication.getInstance().setLoginEntity(data);
                            // Clears re_login_status because a fresh login has succeeded.
                            AppApplication.getPreferences().put("re_login_status", false);
                            AppApplication.getPreferences().put("USER_NAME", username);
                            AppApplication.getPreferences().put("PASS_WORD", password);
                            // Stored as the client uid, a colon and the access token; for example,
                            // uid "u1" and token "t9" give "u1:t9".
                            AppApplication.getPreferences().put("AUTHORIZATION",
                                    data.getClientUid() + ":" + data.getAccessToken());
                            SessionHelper.getInstance(AppApplication.getInstance())
                                    .saveSession(AppApplication.getInstance().getClientUid(),
                                            AppApplication.getInstance().getToken());
                            // The client is rebuilt only after the preferences and the session are
                            // written.
                            ApiClient.INSTANCE.initRetrofit();
                            // The result is set before the event: LoginActivity finishes on
                            // event 0, and a result set after that would never arrive.
                            view.finishWithResult();
                            EventBus.getDefault().post(new MessageEvent(0));
                        }

                        @Override
                        protected void onError(String msg) {
                            view.showToast(msg);
                        }
                    });
        }

    }
}
