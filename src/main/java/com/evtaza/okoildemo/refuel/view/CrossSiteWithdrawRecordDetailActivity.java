/*
 * Shows one record passed in the intent extras and, when the submit button is tapped, opens the
 * oil cost detail page for it with the record's withdrawOilId as a string and a type of 1.
 */
package com.evtaza.okoildemo.refuel.view;

import android.content.Intent;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.CrossSiteWithdrawRecordDetailBinding;
import com.evtaza.okoildemo.mine.refuel_record.view.RefuelHistoryOilCostDetailActivity;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;

public class CrossSiteWithdrawRecordDetailActivity extends BaseActivity {

    private CrossSiteWithdrawRecordDetailBinding binding;
    private CrossSiteWithdrawRecord record;
    @Override
    public void initView() {
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_cross_site_withdraw_record_detail);
        setActionBarTitle("加油详情");
        // The record is read here for the click handler, while the binding gets its own read of
        // the same extra below.
        record = (CrossSiteWithdrawRecord) getExtraSerializable();
        binding.setClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.submit:
                        Intent intent = new Intent(CrossSiteWithdrawRecordDetailActivity.this, RefuelHistoryOilCostDetailActivity.class);
                        // The id becomes a string through concatenation, so the target page
                        // receives a String extra with type set to 1.
                        intent.putExtra("id",record.getWithdrawOilId()+"");
                        intent.putExtra("type",1);
                        startActivity(intent);
                        break;
                }
            }
        });

        binding.setRecord((CrossSiteWithdrawRecord) getExtraSerializable());
    }
}
