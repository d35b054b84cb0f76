/*
 * Shows reimbursement history records in a RecyclerView, one data-bound row per record, inflated
 * from item_reimburse_history. Creation and binding go through createHolder and bindHolder, as in
 * the cash history adapter. Each bind also uses Glide to load the record's expense image into the
 * row's ticket image view. The list reference is shared with the caller, and a null list yields
 * zero rows.
 */
package com.evtaza.okoildemo.cash_oil.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.cash_oil.model.ReimburseHistoryEntity;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemReimburseHistoryBinding;

import java.util.ArrayList;
import java.util.List;

public class ReimburseHistoryAdapter extends RecyclerView.Adapter {

    private List<Object> items = new ArrayList<>();
    /**
     * Used only as Glide's context, which ties image requests to this activity's lifecycle.
     */
    private Activity activity;

    public ReimburseHistoryAdapter(Activity activity, List<Object> items) {
        this.activity = activity;
        this.items = items;
    }

    // 绑定报销项
    private void bindReimburseItem(final ItemReimburseHistoryBinding binding, int position) {
        // Throws ClassCastException unless every element is a ReimburseHistoryEntity.
        ReimburseHistoryEntity entity = (ReimburseHistoryEntity) items.get(position);
        // Glide tracks requests per target view, so loading into a recycled row's ticketImage
        // replaces any image request still pending from the record it showed before.
        Glide.with(activity)
                .load(entity.getExpensesImage())
                .into(binding.ticketImage);

        binding.setItem(entity);
        binding.executePendingBindings();

    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_reimburse_history,
                parent,
                false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindReimburseItem((ItemReimburseHistoryBinding) holder.getBinding(), position);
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
