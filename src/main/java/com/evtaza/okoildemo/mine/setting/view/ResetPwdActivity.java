/*
 * Screen for changing the logged-in user's password. A click passes the old, new and confirmation
 * fields to the presenter, or opens login when no session exists. The presenter calls logout back
 * to end the session.
 */
package com.evtaza.okoildemo.mine.setting.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityResetPwdBinding;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.setting.presenter.PasswordEditor;
import com.evtaza.okoildemo.mine.setting.presenter.PasswordEditorImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * Tips:修改密码页面
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener, ResetPwdView {
    private ActivityResetPwdBinding binding;
    private PasswordEditor presenter;

    @Override
    public void logout() {
        // Clears the stored login entity before posting MessageEvent(1) on the default EventBus,
        // so any subscriber that reads it finds it already cleared. It then opens login and
        // finishes this screen so back does not return here.
        AppApplication.getInstance().setLoginEntity((LoginEntity) null);
        EventBus.getDefault().post(new MessageEvent(1));
        openActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        setActionBarTitle("修改密码");
        presenter = new PasswordEditorImpl(this);
        binding.setClickHandler(this);
    }

    @Override
    public void onClick(View view) {
        if (AppApplication.getInstance().getLoginEntity() == null) {
            openActivity(LoginActivity.class);
        } else {
            // Fields are trimmed here, so a password made only of spaces arrives as an empty
            // string.
            presenter.changePassword(
                    binding.etOldPassword.getText().toString().trim(),
                    binding.etNewPassword.getText().toString().trim(),
                    binding.etConfirmPassword.getText().toString().trim());
        }
    }
}
