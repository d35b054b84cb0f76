package com.evtaza.okoildemo.base.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityReLoginDialogBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;

/**
 * Shown (once, see MainActivity) when the server reports the session expired: the user is already
 * logged out, and may log in again here or close the dialog.
 */
public class ReLoginDialogActivity extends BaseActivity implements View.OnClickListener {

    private ActivityReLoginDialogBinding binding;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_re_login_dialog);
        setFinishOnTouchOutside(false);
        binding.setListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_re_login) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}
