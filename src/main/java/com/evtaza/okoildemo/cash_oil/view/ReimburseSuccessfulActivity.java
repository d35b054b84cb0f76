/*
 * Shows the confirmation after a reimbursement is submitted. The serializable extra is read as a
 * ReimburseSuccessfulEntity and bound to the layout.
 */
package com.evtaza.okoildemo.cash_oil.view;

import android.databinding.DataBindingUtil;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;
import com.evtaza.okoildemo.databinding.ActivityReimburseSuccessfulBinding;

public class ReimburseSuccessfulActivity extends BaseActivity {

    private ActivityReimburseSuccessfulBinding binding;

    private ReimburseSuccessfulEntity result;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimburse_successful);
        setActionBarTitle("报销申请已提交");
        // The cast throws a ClassCastException if the extra is not a ReimburseSuccessfulEntity.
        result = (ReimburseSuccessfulEntity) getExtraSerializable();
        binding.setReimburseOrder(result);
    }
}
