/*
 * Checks the three password inputs and shows the first failed rule as a toast, then calls
 * resetPassword for the signed-in username. Loading is shown before the call and hidden in
 * onFinish. On success a toast is shown and the view logs out; on an error the server message is
 * shown.
 */
package com.evtaza.okoildemo.mine.setting.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.Placeholder;
import com.evtaza.okoildemo.mine.setting.view.ResetPwdView;

public class PasswordEditorImpl implements PasswordEditor {

    private ResetPwdView view;

    public PasswordEditorImpl(ResetPwdView view) {
        this.view = view;
    }

    @Override
    public void changePassword(String oldPwd, String newPwd, String newPwd2) {
        // Checks stop at the first failure: empty old, empty new, empty repeat, any input under
        // six characters, then a mismatch. For example, old "abcdef", new "123456" and repeat
        // "123457" pass the length check and fail on the mismatch. Inputs must not be null, since
        // equals is called on them.
        if (oldPwd.equals("")) {
            view.showToast("请输入旧密码");
        } else if (newPwd.equals("")) {
            view.showToast("请输入新密码");
        } else if (newPwd2.equals("")) {
            view.showToast("请再次输入新密码");
        } else if (oldPwd.length() < 6 || newPwd.length() < 6 || newPwd2.length() < 6) {
            view.showToast("密码至少六位");
        } else if (!newPwd.equals(newPwd2)) {
            view.showToast("两次输入的新密码不同，请重新输入");
        } else {
            view.showLoading();

            // Needs a login entity. newPwd2 is used only in the checks and is not sent.
            String username = AppApplication.getInstance().getLoginEntity().getClientUsername();

            ApiClient.INSTANCE.getService().resetPassword(username, oldPwd, newPwd).enqueue(new ApiCallback<Placeholder>() {
                @Override
                protected void onFinish() {
                    view.hideLoading();
                }

                @Override
                protected void onSuccess(Placeholder method, PageInfo pageInfo) {
                    view.showToast("修改密码成功");
                    view.logout();
                }

                @Override
                protected void onError(String msg) {
                    view.showToast(msg);
                }
            });
        }
    }
}
