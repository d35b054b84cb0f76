/*
 * Shows cross-site withdrawal records in a RecyclerView: onCreateViewHolder inflates a
 * data-binding row through createRecordHolder, and onBindViewHolder passes through bindRecord to
 * bind the record at that position. Tapping a row hands its record to the RefuelOrderListView
 * through showOrders. Every element of items is cast to CrossSiteWithdrawRecord, so the list must
 * hold only that type even though it is typed as Object.
 */
package com.evtaza.okoildemo.refuel.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemCrossSiteWithdrawRecordBinding;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;
import com.evtaza.okoildemo.refuel.view.RefuelOrderListView;

import java.util.ArrayList;
import java.util.List;

public class CrossSiteWithdrawAdapter extends RecyclerView.Adapter {

    private RefuelOrderListView listener;
    /**
     * The constructor replaces this empty list with the caller's list, which may be null;
     * getItemCount then reports zero rows.
     */
    private List<Object> items = new ArrayList<>();

    public CrossSiteWithdrawAdapter(RefuelOrderListView listener, List<Object> items) {
        this.listener = listener;
        this.items = items;
    }

    public BindingViewHolder createRecordHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cross_site_withdraw_record, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindRecord(BindingViewHolder holder, int position) {
        ItemCrossSiteWithdrawRecordBinding binding = (ItemCrossSiteWithdrawRecordBinding) holder.getBinding();
        bindRecord(binding, position);
    }

    private void bindRecord(ItemCrossSiteWithdrawRecordBinding binding, int position) {
        // Throws ClassCastException if the element at this position is not a
        // CrossSiteWithdrawRecord.
        CrossSiteWithdrawRecord record = (CrossSiteWithdrawRecord) items.get(position);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is captured when the row is bound, so a tap reports the record the
                // row shows now, not the one it showed before it was recycled.
                listener.showOrders(record);
            }
        });
        binding.setItem(record);
        // Applies the new item and listener at once, so a recycled row is not drawn for a frame
        // with the previous record.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BindingViewHolder.
        bindRecord((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }
}
