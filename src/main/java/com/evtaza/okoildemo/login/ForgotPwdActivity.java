/*
 * Lets a user reset a forgotten password by phone. One button validates the number and requests a
 * captcha. The other validates all fields and sends the phone, new password and captcha to the
 * server. The check methods store the trimmed input in the phone, captcha and newPassword fields,
 * and the request methods read those fields, so a check must pass before its request is sent. The
 * captcha button is not clickable while a captcha request is pending or counting down, and it
 * becomes clickable again on failure or when the timer ends.
 */
package com.evtaza.okoildemo.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.Placeholder;
import com.evtaza.okoildemo.superclass.OilActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForgotPwdActivity extends OilActivity implements View.OnClickListener {

    private EditText mPhoneInput;
    private EditText mCaptchaInput;
    private EditText mNewPwdInput;
    private EditText mConfirmPwdInput;
    private Button mCaptchaButton;
    private Button mConfirmButton;

    private String phone;
    private String captcha;
    private String newPassword;
    private CaptchaTimer mCaptchaTimer;

    private void initViews() {

        mPhoneInput = (EditText) findViewById(R.id.et_phone);
        mCaptchaInput = (EditText) findViewById(R.id.et_phonecaptcha);
        mNewPwdInput = (EditText) findViewById(R.id.et_new_pwd);
        mConfirmPwdInput = (EditText) findViewById(R.id.et_new_pwd2);

        mCaptchaButton = (Button) findViewById(R.id.btn_phonecaptcha);
        mConfirmButton = (Button) findViewById(R.id.btn_ok);
        mConfirmButton.setOnClickListener(this);
        mCaptchaButton.setOnClickListener(this);


    }

    /**
     * Checks the phone, then the captcha, then the password length, then whether the two passwords
     * match, and stops with an alert at the first failure. For example, "abc12" fails the length
     * check before any match test runs.
     */
    private boolean checkResetInput() {

        if (! checkPhoneInput()) return false;

        captcha = mCaptchaInput.getText().toString().trim();
        if (isEmpty(captcha)) {
            showAlert("提示", "请输入验证码");
            return false;
        }

        newPassword = mNewPwdInput.getText().toString().trim();
        String confirmPassword = mConfirmPwdInput.getText().toString().trim();

        if (newPassword.length() < 6 || confirmPassword.length() < 6) {
            showAlert("提示", "密码至少六位");
            return false;
        }

        if (!TextUtils.equals(newPassword, confirmPassword)) {
            showAlert("提示", "两次输入的新密码不同，请重新输入");
            return false;
        }

        return true;

    }

    private boolean checkPhoneInput() {

        phone = mPhoneInput.getText().toString().trim();
        // Accepts exactly eleven digits that start with 1, so spaces inside the number or any
        // prefix make it fail.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(phone);
        // Empty input is tested first so it gets its own message, although the regex would reject
        // it too.
        if (isEmpty(phone)) {
            showAlert("提示", "请输入手机号");
            return false;
        } else if (!matcher.matches()) {
            showAlert("提示", "请输入正确的手机号码");
            return false;
        } else {
            return true;
        }
    }


    private void resetPassword() {

        ApiClient.INSTANCE.getService().resetForgetPassword(phone, newPassword, captcha)
                .enqueue(new ApiCallback<Placeholder>() {
                    @Override
                    protected void onSuccess(Placeholder data, PageInfo pageInfo) {
                        showToast("密码重置成功");
                        // The screen closes only on success, so after a failure the input stays
                        // for another try.
                        finish();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast("密码重置失败");
                    }
                });
    }


    private void sendCaptcha() {

        ApiClient.INSTANCE.getService().getForgetPasswordCaptcha(phone)
                .enqueue(new ApiCallback<Placeholder>() {
                    @Override
                    protected void onSuccess(Placeholder data, PageInfo pageInfo) {
                        // A new timer is made for each successful request, and the button stays
                        // unclickable until that timer's onFinish.
                        mCaptchaTimer = new  ForgotPwdActivity.CaptchaTimer(60*1000+200,1000);
                        mCaptchaTimer.start();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast("获取失败");
                        mCaptchaButton.setClickable(true);
                    }
                });
    }


    /**
     * Counts down on the captcha button with its own seconds counter rather than
     * millisUntilFinished. Each tick shows the count and then lowers it, so the labels run 60, 59
     * and so on.
     */
    private class CaptchaTimer extends CountDownTimer {

        private int remainingSeconds = 60;
        private CaptchaTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            mCaptchaButton.setClickable(true);
            mCaptchaButton.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mCaptchaButton.setText("(" + remainingSeconds + ")秒后重发");
            remainingSeconds--;
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_phonecaptcha:
                if (checkPhoneInput()) {
                    // The button is disabled before the request so repeated taps cannot send
                    // several captcha requests, and the error path in sendCaptcha turns it back
                    // on.
                    mCaptchaButton.setClickable(false);
                    sendCaptcha();
                }
                break;

            case R.id.btn_ok:
                if (checkResetInput()){
                    resetPassword();
                }
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpwd);
        initActionBar("找回密码");
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep writing to the button after the
        // activity is gone.
        if (mCaptchaTimer != null) mCaptchaTimer.cancel();
        super.onDestroy();
    }
}
