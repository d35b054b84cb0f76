/*
 * Shows the user's exchange records in a RecyclerView. The item list is typed as List<Object>, but
 * bindItem casts each element to ExchangeHistory. Glide loads each record's goods image, with a
 * placeholder, into a data-binding row. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder, which use BindingViewHolder.
 */
package com.evtaza.okoildemo.integral_mall.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ExchangeHistoryItemBinding;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeHistory;

import java.util.List;

/**
 * 积分商城兑换记录适配器类
 */

public class ExchangeHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May contain only ExchangeHistory objects. Any other element throws ClassCastException when
     * its row is bound.
     */
    private List<Object> items;

    public ExchangeHistoryAdapter(Context context, List<Object> items) {
        this.items = items;
        this.context = context;
    }

    private void bindItem(ExchangeHistoryItemBinding binding, int position) {
        ExchangeHistory item = (ExchangeHistory) items.get(position);
        // icon_station shows until the image loads. Loading into the same ImageView replaces the
        // request left from the row's earlier use.
        Glide.with(context).load(item.getGoodsImage())
                .placeholder(R.drawable.icon_station).into(binding.ivIcon);
        binding.setItem(item);
        // Forces the binding to apply immediately so recycled rows show the new record at once.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ExchangeHistoryItemBinding xBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_exchange_history, parent, false);
        return new BindingViewHolder(xBinding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((ExchangeHistoryItemBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
