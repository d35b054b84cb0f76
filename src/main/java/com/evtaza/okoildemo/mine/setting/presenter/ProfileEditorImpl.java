/*
 * Checks a nickname and email, sends them to updateUserInformation for the signed-in client id,
 * and on success copies the returned fields into the shared login entity. The returned entity is
 * also posted on the default EventBus before the view closes the page, so any subscriber for
 * UpdateInfoEntity receives it. The view shows loading during the call and a toast for each
 * rejection or server error.
 */
package com.evtaza.okoildemo.mine.setting.presenter;

import android.text.TextUtils;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.mine.setting.model.UpdateInfoEntity;
import com.evtaza.okoildemo.mine.setting.view.EditUserInfoView;
import com.evtaza.okoildemo.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Pattern;

/**
 * 用户资料编辑器实现
 *
 */
public class ProfileEditorImpl implements ProfileEditor {

    private EditUserInfoView view;

    public ProfileEditorImpl(EditUserInfoView view) {
        this.view = view;
    }

    /**
     * Copies only non-empty fields, so a field the response leaves empty keeps its old value. An
     * email equal to 暂未录入 is stored as null instead of as that text.
     */
    private void syncLoginEntity(LoginEntity loginEntity, UpdateInfoEntity infoEntity){
        if (!StringUtils2.isEmpty(infoEntity.getClientUsername())){
            loginEntity.setClientUsername(infoEntity.getClientUsername());
        }
        if (!StringUtils2.isEmpty(infoEntity.getClientNickname())){
            loginEntity.setClientNickname(infoEntity.getClientNickname());
        }
        if (!StringUtils2.isEmpty(infoEntity.getEmail())){
            loginEntity.setEmail(TextUtils.equals(infoEntity.getEmail(), "暂未录入") ? null : infoEntity.getEmail());
        }
    }

    @Override
    public void updateProfile(String nickname, String email) {
        if (nickname.equals("") && email.equals("")) {
            view.showToast("请输入你要修改的内容");
        } else if (!nickname.equals("") && !StringUtils2.isValidLength(nickname)) {
            view.showToast("请输入4-20位的字符长度");
        } else if (!email.equals("") && !Pattern
                .compile("^[a-zA-Z0-9]+([._\\-]*[a-zA-Z0-9])*@([a-zA-Z0-9]+[-a-zA-Z0-9]*[a-zA-Z0-9]+\\.){1,63}[a-zA-Z0-9]+$")
                .matcher(email).matches()) {
            view.showToast("请输入正确的邮箱地址");
        } else {
            view.showLoading();
            // Only the third and fourth arguments carry user input, and the ones after the client
            // id are otherwise null. A field left unchanged is sent as an empty string.
            ApiClient.INSTANCE.getService().updateUserInformation(AppApplication.getInstance().getLoginEntity().getClientUid(), null, nickname, email, null, null)
                    .enqueue(new ApiCallback<UpdateInfoEntity>() {
                        @Override
                        protected void onFinish() {
                            view.hideLoading();
                        }

                        @Override
                        protected void onSuccess(UpdateInfoEntity method, PageInfo pageInfo) {
                            // The shared login entity is updated before closePage, because
                            // UserInfoActivity reads it again in onResume.
                            syncLoginEntity(AppApplication.getInstance().getLoginEntity(), method);
                            EventBus.getDefault().post(method);
                            view.closePage();
                        }

                        @Override
                        protected void onError(String msg) {
                            view.showToast(msg);
                        }
                    });
        }
    }
}
