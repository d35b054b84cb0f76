/*
 * Shows the result of a successful oil cash-out. The serializable extra is cast to
 * CashSuccessfulEntity and bound to the layout.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.databinding.DataBindingUtil;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;
import com.evtaza.okoildemo.databinding.ActivityCashSuccessfulBinding;

public class CashSuccessfulActivity extends BaseActivity {

    private ActivityCashSuccessfulBinding binding;

    private CashSuccessfulEntity result;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_successful);
        setActionBarTitle("储油兑现成功");
        // The cast throws if the extra holds some other type.
        result = (CashSuccessfulEntity) getExtraSerializable();
        binding.setCashOrder(result);
    }

}
