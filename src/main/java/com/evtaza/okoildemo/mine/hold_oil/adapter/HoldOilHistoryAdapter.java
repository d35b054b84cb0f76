/*
 * Shows a list of held-oil purchase records in a RecyclerView, one data-bound row per record.
 * onCreateViewHolder inflates the row layout into a BindingViewHolder. onBindViewHolder casts each
 * list element to HoldOilHistoryEntity, binds it, and wires a click that passes the record to
 * HoldOilView.openDetail. The list is shared with the caller by reference and not copied.
 */
package com.evtaza.okoildemo.mine.hold_oil.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ItemHoldOilHistoryBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilView;

import java.util.ArrayList;
import java.util.List;

public class HoldOilHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor argument, which may be null; getItemCount then reports zero
     * rows.
     */
    private List<Object> items = new ArrayList<>();

    private HoldOilView listener;

    public HoldOilHistoryAdapter(HoldOilView listener, List<Object> items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Every element at a bound position must be a HoldOilHistoryEntity, or the cast throws
     * ClassCastException.
     */
    private void bindItem(ItemHoldOilHistoryBinding binding, int position) {
        HoldOilHistoryEntity item = (HoldOilHistoryEntity) items.get(position);
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.openDetail(item);
            }
        });
        binding.setItem(item);
        // Applies the new item immediately rather than on the next frame, so a recycled row does
        // not briefly show the previous record.
        binding.executePendingBindings();
    }

    /**
     * itemType is ignored because there is only one row layout; attachToRoot is false because
     * RecyclerView attaches the row itself.
     */
    public BindingViewHolder createHolder(ViewGroup parent, int itemType) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_hold_oil_history, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        bindItem((ItemHoldOilHistoryBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns BindingViewHolder instances.
        bindViewHolder((BindingViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
