/*
 * Registration screen that accepts an 11-digit phone number starting with 1, a password of at
 * least six characters and a non-empty captcha. It sends these, together with an upper-cased
 * invite code and a channel tag, to RegisterPresenterImpl. The captcha button is locked when a
 * code is requested and unlocked either by setCountdown(false) or when the 60-second
 * VerifyCountDownTimer finishes. The register button's enabled state follows the agreement
 * checkbox, and a successful registration moves on to license plate binding and closes this
 * screen.
 */
package com.evtaza.okoildemo.login.view;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ActivityRegisterBinding;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.presenter.RegisterPresenter;
import com.evtaza.okoildemo.login.presenter.RegisterPresenterImpl;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateBindingActivity;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.regex.Pattern;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity
        implements View.OnClickListener, RegisterView{

    private RegisterPresenter presenter;
    private ActivityRegisterBinding binding;
    /**
     * Whether the password is currently shown; it starts hidden and flips on each tap of the
     * visibility icon.
     */
    private boolean passwordVisible = false;
    /**
     * Held so that onDestroy can cancel a running countdown; it stays null until the first
     * setCountdown(true).
     */
    private VerifyCountDownTimer countDownTimer;


    private void initListeners() {
        //注册协议Checkbox选中监听
        binding.agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The register button's enabled state mirrors the checkbox, so the form cannot be
                // submitted while the agreement is unchecked.
                binding.registerButton.setEnabled(isChecked);
            }
        });

        //注册协议文字
        binding.agreementText.setText(getString(R.string.agreement, getString(R.string.app_name)));

        //手机号输入监听，输满11位时校验
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check fires only when the trimmed text is exactly 11 characters, so partial
                // input never shows the error. For example, "23800000000" has 11 characters but
                // does not start with 1, so it triggers the dialog.
                if (binding.phoneInput.getText().toString().trim().length() == 11) {
                    if(!isPhoneValid()) showMessageDialog("", "请输入正确的手机号码");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        //邀请码转为大写，最多10位
        binding.inviteCodeInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" rejects the insertion once the existing text already has 10 or more
                // characters. Otherwise the typed text is upper-cased, so typing "a" after "AB"
                // gives "ABA".
                return (dest.toString().length() >= 10) ? "" : source.toString().toUpperCase();
            }
        }});
    }

    /**
     * The phone check runs first, and the password and captcha are checked only after it passes,
     * so at most one dialog appears per attempt. The method returns true only when all three
     * checks pass.
     */
    private boolean validateRegisterForm() {
        boolean result = false;
        if (validatePhoneInput()) {
            //密码长度及验证码校验
            if(binding.passwordInput.getText().toString().trim().length()<6 ) {
                showMessageDialog("", "");
            } else if(binding.captchaInput.getText().toString().trim().equals("") ) {
                showMessageDialog("", "");
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * The error dialog is shown here as a side effect, so callers only need to branch on the
     * returned flag.
     */
    private boolean validatePhoneInput() {
        boolean result = true;
        if (!isPhoneValid()) {
            //手机号码正确性校验
            showMessageDialog("", "请输入正确的手机号码");
            result = false;
        }
        return result;
    }


    private boolean isPhoneValid() {
        // The pattern matches exactly 11 digits with a leading 1, applied to the trimmed text.
        // "13800000000" passes, while "1380000000" (10 digits) and "1380000000a" fail.
        Pattern p = Pattern.compile("^(1)\\d{10}$");
        return p.matcher(binding.phoneInput.getText().toString().trim()).matches();
    }

    @Override
    public void onRegisterSuccess(String msg) {
        showToast(msg);
        // The user is sent on to plate binding with ACTION_REGISTER, and this screen is finished
        // so that back does not return to the filled form.
        openActivityWithString(LicensePlateBindingActivity.class,LicensePlateBindingActivity.ACTION_REGISTER);
        finish();
    }

    @Override
    public void setCountdown(boolean countdown) {
        // Passing true starts a fresh countdown that keeps the captcha button locked. Passing
        // false unlocks the button at once.
        if (countdown) {
            // The timer runs 60 200 ms with 1 000 ms steps, so the total sits just above 60 whole
            // intervals.
            countDownTimer = new VerifyCountDownTimer(60 * 1000 + 200, 1000);
            countDownTimer.start();
        } else binding.captchaButton.setClickable(true);
    }

    private class VerifyCountDownTimer extends CountDownTimer {
        /**
         * This counter runs independently of millisUntilFinished: each tick displays the current
         * value and then decrements it, starting from 60.
         */
        private int secondsLeft = 60;

        private VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Unlocking here ends the lock that onClick set before requesting the captcha.
            binding.captchaButton.setClickable(true);
            binding.captchaButton.setText("");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            binding.captchaButton.setText("("+secondsLeft+"");
            secondsLeft--;
        }
    }
    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        setActionBarTitle("");
        presenter = new RegisterPresenterImpl(this);
        binding.setClickListener(this);
        initListeners();
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verify:
                if(validatePhoneInput()) {
                    // The button is locked before the request so repeated taps cannot send several
                    // captchas; setCountdown or the timer decides when it unlocks.
                    binding.captchaButton.setClickable(false);
                    presenter.sendCaptcha(binding.phoneInput.getText().toString().trim());
                }
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(RegisterActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "油E通用户服务协议");
                intent.putExtra("mLoadUrl", AppConstants.protocol1Url);
                startActivity(intent);
                break;

            case R.id.iv_visible_pwd:
                // The flag and the icon are flipped together so the icon always matches the
                // visibility that StringUtils2 then applies to the password field.
                if(!passwordVisible) {
                    passwordVisible = true;
                    binding.passwordVisibleIcon.setImageResource(R.drawable.login_captcha_yes);
                } else {
                    passwordVisible = false;
                    binding.passwordVisibleIcon.setImageResource(R.drawable.login_captcha);
                }
                StringUtils2.setPasswordVisible(binding.passwordInput,passwordVisible);
                break;

            case R.id.btn_register:
                if(validateRegisterForm()) {
                    String phone = binding.phoneInput.getText().toString().trim();
                    String captcha = binding.captchaInput.getText().toString().trim();
                    String pwd = binding.passwordInput.getText().toString().trim();
                    String inviCode = binding.inviteCodeInput.getText().toString().trim();
                    // The source tag becomes "Android-" followed by the UMENG_CHANNEL value from
                    // the application's manifest meta-data.
                    String YTFrom = null;
                    try {
                        ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                        YTFrom = "Android-"+appInfo.metaData.getString("UMENG_CHANNEL");
                        // register is called inside the try block, so if the package lookup
                        // throws, nothing is sent and the exception is only printed.
                        presenter.register(phone,captcha,pwd,YTFrom,inviCode);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer's callbacks from updating views after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
