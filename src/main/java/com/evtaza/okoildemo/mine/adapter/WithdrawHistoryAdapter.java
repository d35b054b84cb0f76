/*
 * Feeds withdrawal records to a RecyclerView, inflating one data-bound item_withdraw_history row
 * per list element. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder. bindHolder casts the holder's binding to WithdrawHistoryItemBinding and lets
 * bindItem attach the entity at that position.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.WithdrawHistoryItemBinding;
import com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class WithdrawHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The constructor overwrites this with its own list, whose elements must all be
     * WithdrawHistoryEntity because bindItem casts them. A null list gives a count of zero.
     */
    private List<Object> items = new ArrayList<>();

    public WithdrawHistoryAdapter(List<Object> items){
        this.items = items;
    }

    private void bindItem(WithdrawHistoryItemBinding binding, int position) {
        binding.setItem((WithdrawHistoryEntity) items.get(position));
        // Flushes the binding at once rather than on the next frame, so the row is measured with
        // this record's values.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup container, int type) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_withdraw_history, container, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int pos) {
        bindItem((WithdrawHistoryItemBinding)holder.getBinding(), pos);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0:items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

}
