/*
 * Collects a phone number typed twice for a top-up. The button is enabled once both fields are
 * non-empty; a click checks the first number's format, then that both entries match, and shows a
 * toast for the first failure.
 */
package com.evtaza.okoildemo.integral_mall.view;

import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityPhoneTopUpBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneTopUpActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPhoneTopUpBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_phone_top_up);
        setActionBarTitle("充值手机号");

        binding.button.setEnabled(false);
        binding.setListener(this);

        // One watcher serves both fields and rechecks both on any change, so clearing either field
        // disables the button again.
        binding.etPhoneNumber.addTextChangedListener(phoneWatcher);
        binding.etPhoneNumberAgain.addTextChangedListener(phoneWatcher);
    }

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            binding.button.setEnabled(!TextUtils.isEmpty(binding.etPhoneNumber.getText())
                    && !TextUtils.isEmpty(binding.etPhoneNumberAgain.getText()));

        }
    };

    @Override
    public void onClick(View v) {
        boolean phoneIsValid = isPhoneValid();
        if (!phoneIsValid) {
            showToast("请输入正确的手机号");
        } else if (!binding.etPhoneNumber.getText().toString().equals(binding.etPhoneNumberAgain.getText().toString())) {
            showToast("两次输入手机号不一致，请重新确认");
        }
    }

    private boolean isPhoneValid() {
        String phoneNumber = binding.etPhoneNumber.getText().toString().trim();
        // Matches exactly eleven digits starting with 1: "12345678901" passes, while "2345678901"
        // and "123456789012" fail.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }
}
