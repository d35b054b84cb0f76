/*
 * Shows cash-for-oil history records in a RecyclerView, one data-bound row per record, inflated
 * from item_cash_oil_history. onCreateViewHolder hands off to createHolder, which wraps the
 * inflated binding in a BindingViewHolder. onBindViewHolder casts that holder back and passes its
 * binding to bindCashOil, which sets the record at that position. The adapter keeps the caller's
 * list reference rather than a copy, so edits the caller makes to it change what the adapter
 * reports.
 */
package com.evtaza.okoildemo.cash_oil.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.cash_oil.model.CashOilHistoryEntity;
import com.evtaza.okoildemo.databinding.ItemCashOilHistoryBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CashOilHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount then
     * reports zero rows.
     */
    private List<Object> items = new ArrayList<>();

    public CashOilHistoryAdapter(List<Object> items) {
        this.items = items;
    }

    // 绑定现金记录
    private void bindCashOil(final ItemCashOilHistoryBinding binding, int position) {
        // Every element must be a CashOilHistoryEntity or this cast throws ClassCastException;
        // executePendingBindings applies the values immediately, so a recycled row does not keep
        // showing its previous record until the next frame.
        binding.setItem((CashOilHistoryEntity) items.get(position));
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_cash_oil_history,
                parent,
                false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindCashOil((ItemCashOilHistoryBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BindingViewHolder.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
