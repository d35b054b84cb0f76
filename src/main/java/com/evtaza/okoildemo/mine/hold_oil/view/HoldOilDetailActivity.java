/*
 * Shows one hold-oil order that was passed in as a serializable extra. Glide loads the station
 * image from the order's image URL, and the binding fills the remaining fields from the same
 * object.
 */
package com.evtaza.okoildemo.mine.hold_oil.view;

import android.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.HoldOilDetailBinding;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;

public class HoldOilDetailActivity extends BaseActivity {
    private HoldOilDetailBinding binding;
    private HoldOilHistoryEntity order;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hold_oil_detail);
        // The cast expects the extra that HoldOilHistoryActivity.openDetail sends through
        // openActivityWithSerializable.
        order = (HoldOilHistoryEntity) getExtraSerializable();
        setActionBarTitle("储油详情");
        Glide.with(this)
                .load(order.getImageUrl())
                .into(binding.stationImage);
        binding.setHoldOilDetail(order);
    }
}
