/*
 * Renders each element of the presenter's shared list as an item_my_money_history row using data
 * binding. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. Every
 * element is cast to PageRecordBean.RowsBean, so the list must hold only that type.
 */
package com.evtaza.okoildemo.myholdoil.Mymoney;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.MyMoneyHistoryItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this initial list with the caller's list, which can be null;
     * getItemCount treats null as zero rows.
     */
    private List<Object> items = new ArrayList<>();

    public MyMoneyAdapter(List<Object> items) {
        this.items = items;
    }

    private void bindItem(MyMoneyHistoryItemBinding binding, int position) {
        // Throws ClassCastException if the element at this position is not a RowsBean.
        binding.setItem((MyStationHistoryEntity.PageRecordBean.RowsBean) items.get(position));
        // Applies the binding right away, so a recycled row does not briefly show the previous
        // item's values.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_my_money_history, parent, false);
        // A single row layout is used, so viewType is ignored.
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((MyMoneyHistoryItemBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder)holder , position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
