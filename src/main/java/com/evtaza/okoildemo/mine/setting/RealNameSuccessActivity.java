/*
 * Confirmation screen that reads the real name and ID card number from the logged-in user's entity
 * and shows both partly masked through StringUtils2.mask. Any tap routed to onClick closes it.
 */
package com.evtaza.okoildemo.mine.setting;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.SuccessfulRealnameBinding;
import com.evtaza.okoildemo.utils.StringUtils2;

public class RealNameSuccessActivity extends BaseActivity implements View.OnClickListener {
    private SuccessfulRealnameBinding binding;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_successful_realname);
        setActionBarTitle("实名认证");
        binding.setClickHandler(this);

        // The name is masked with its length minus one and zero as the two counts, while the ID
        // number below uses 3 and 3.
        binding.tvUsername.setText(StringUtils2.mask(AppApplication.getInstance().getLoginEntity().getRealName(), AppApplication.getInstance().getLoginEntity().getRealName().length() - 1, 0));
        binding.tvUserId.setText(StringUtils2.mask(AppApplication.getInstance().getLoginEntity().getIdcard(), 3, 3));
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
