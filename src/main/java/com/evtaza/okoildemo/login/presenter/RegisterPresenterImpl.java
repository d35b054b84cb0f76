/*
 * Drives registration. It requests a captcha and tells the view whether to count down. It then
 * checks an optional invite code locally and signs up. On success it stores the returned entity,
 * the credentials, the authorization value and the session, rebuilds the API client and posts
 * event 0. When an invite code is given, a bind request follows the sign-up, and its outcome
 * decides when loading ends and which message the view shows.
 */
package com.evtaza.okoildemo.login.presenter;

import com.sylavel.baselibrary.util.Md5Util;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.Placeholder;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.RegisterView;
import com.evtaza.okoildemo.utils.SessionHelper;

import org.greenrobot.eventbus.EventBus;

public class RegisterPresenterImpl implements RegisterPresenter {
    private RegisterView view;

    public RegisterPresenterImpl(RegisterView view) {
        this.view = view;
    }

    /**
     * This runs only after sign-up has succeeded, so both outcomes report registration success.
     * The view receives either the server's message or the returned data.
     */
    private void bindInviteCode(String inviteCode) {
        //绑定邀请码
        ApiClient.INSTANCE.getService().useExchangeCode(inviteCode)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.onRegisterSuccess(msg);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        view.onRegisterSuccess(data);
                    }
                });
    }

    // 检查邀请码是否正确
    private boolean checkInviteCode(String code) {
        // 前8位
        String code1 = code.substring(0, 8);
        // 这个码生成的md5值
        String md51 = Md5Util.md5(code1);
        // 前面生成的md5值 的后两位
        String old = md51.substring(md51.length() - 2, md51.length());

        // The last two characters of the code are its check characters: for a ten-character code
        // "ABCDEFGHxy", the md5 of "ABCDEFGH" must end in "xy". The code needs at least eight
        // characters or substring throws, and register only calls this for codes of length 10.
        String now3 = code.substring(code.length() - 2, code.length());

        // This uses plain equals, so the letter case must match Md5Util's output exactly.
        return old.equals(now3);
    }

    @Override
    public void sendCaptcha(String phone) {
        view.showLoading();

        ApiClient.INSTANCE.getService()
                .getRegisterCaptcha(phone)
                .enqueue(new ApiCallback<Placeholder>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(Placeholder data, PageInfo pageInfo) {
                        // The view starts its countdown only after the server has accepted the
                        // request.
                        view.setCountdown(true);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.setCountdown(false);
                        view.showToast(msg);
                    }
                });
    }

    /**
     * Parameters are taken by position: the second goes to signUp as id and the fourth as the
     * captcha, whatever names the interface uses.
     */
    @Override
    public void register(final String username, final String id, final String password,
                         final String captcha, final String inviteCode) {
        // An empty code skips the check. Otherwise the length must be exactly 10, and because of
        // short-circuiting, checkInviteCode only ever sees ten-character codes.
        if (inviteCode.length() > 0 && (inviteCode.length() != 10 || !checkInviteCode(inviteCode))) {
            view.showToast("邀请码错误,请输入正确的邀请码");
        } else {
            view.showLoading();

            ApiClient.INSTANCE.getService()
                    .signUp(username, password, id, "", AppApplication.getInstance().getDeviceNo(), "01", captcha)
                    .enqueue(new ApiCallback<LoginEntity>() {
                        @Override
                        protected void onSuccess(LoginEntity data, PageInfo pageInfo) {
                            AppApplication.getInstance().setLoginEntity(data);
                            AppApplication.getPreferences().put("USER_NAME", username);
                            AppApplication.getPreferences().put("PASS_WORD", password);
                            AppApplication.getPreferences().put("AUTHORIZATION",
                                    data.getClientUid() + ":" + data.getAccessToken());
                            SessionHelper.getInstance(AppApplication.getInstance())
                                    .saveSession(AppApplication.getInstance().getClientUid(),
                                            AppApplication.getInstance().getToken());
                            ApiClient.INSTANCE.initRetrofit();
                            // The event is posted before any invite code is bound, so listeners
                            // react to the sign-up and not to the bind.
                            EventBus.getDefault().post(new MessageEvent(0));
                            // With an invite code, loading stays visible until the code is bound
                            if (inviteCode.length()>0){
                                bindInviteCode(inviteCode);
                            } else {
                                view.onRegisterSuccess("注册成功");
                            }

                        }

                        // With an invite code, hiding the loading is left to the onFinish of
                        // bindInviteCode, or to onError below if sign-up fails.
                        @Override
                        protected void onFinish() {
                            if (inviteCode.length()<1) {
                                view.hideLoading();
                            }
                        }

                        @Override
                        protected void onError(String msg) {
                            view.hideLoading();
                            view.showToast(msg);
                        }
                    });
        }
    }
}
