/*
 * Collects a name and an ID card number, checks them locally, then submits them to the real-name
 * authentication API. On success both values are stored on the logged-in user's entity and a
 * MessageEvent with code 201 is posted. The success screen then opens and this one closes. Loading
 * is shown for the request and hidden in onFinish, which covers success and failure alike.
 */
package com.evtaza.okoildemo.mine.setting;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityRealNameBinding;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class RealNameActivity extends BaseActivity implements View.OnClickListener {
    private ActivityRealNameBinding binding;

    // 使用正则校验身份证号
    private boolean isValidIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        // Accepts either 15 digits, or 17 digits followed by a digit or an uppercase X. For
        // example, a lowercase x at the end fails. Surrounding spaces also fail, because onClick
        // checks the untrimmed text.
        String regExp = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
        return Pattern.matches(regExp, idCard);
    }

    private void saveAndFinish(String userName, String idCard) {
        // The values are written to the login entity before the event is posted, so listeners
        // reacting to code 201 read the new name and ID.
        AppApplication.getInstance().getLoginEntity().setRealName(userName);
        AppApplication.getInstance().getLoginEntity().setIdcard(idCard);
        EventBus.getDefault().post(new MessageEvent(201));
        openActivity(RealNameSuccessActivity.class);
        finish();
    }

    public void verifyRealName(final String userName, final String idCard) {
        showLoading();
        ApiClient.INSTANCE.getService()
                .authenticateRealName(userName, idCard)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        // The server message is shown and the fields are left as typed so the user
                        // can retry.
                        showToast(message);
                    }

                    @Override
                    protected void onSuccess(String response, PageInfo pageInfo) {
                        //认证成功后保存信息并关闭当前页面
                        saveAndFinish(userName, idCard);
                    }
                });
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_real_name);
        setActionBarTitle("实名认证");
        binding.setListener(this);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: first an empty name, then the ID format. The trimmed pair is sent
        // only when both pass.
        if (StringUtils2.isEmpty(binding.editUserName.getText().toString())) {
            ToastUtils.show("请输入姓名");
        } else if (binding.editUserCarId.getText().toString() == null) {
        } else if (isValidIdCard(binding.editUserCarId.getText().toString())) {
            verifyRealName(binding.editUserName.getText().toString().trim(),
                    binding.editUserCarId.getText().toString().trim());
        } else {
            ToastUtils.show("请输入正确的身份号码");
        }
    }
}
