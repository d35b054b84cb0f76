/*
 * Shows the details of a completed withdrawal from the WithdrawEntity passed in by
 * WithdrawActivity.
 */
package com.evtaza.okoildemo.mine.withdraw.view;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.WithdrawSuccessfulBinding;
import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;

import android.databinding.DataBindingUtil;

/**
 * 描述 : 提现成功提示页面
 */

public class WithdrawSuccessfulActivity extends BaseActivity {

    private WithdrawSuccessfulBinding binding;

    @Override
    public void initView() {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_withdraw_successful);
        setActionBarTitle("提现");
        // The cast assumes the extra is a WithdrawEntity; any other Serializable would throw
        // ClassCastException.
        binding.setWithdrawInfo((WithdrawEntity) getExtraSerializable());


    }
}
