/*
 * Feeds transaction records to a RecyclerView, one data-bound item_transaction_history row per
 * list element. onCreateViewHolder goes through createHolder, which wraps the inflated binding in
 * a BindingViewHolder. onBindViewHolder goes through bindHolder, which casts that binding back and
 * passes it with the position to bindItem. A single tab type, shared by all rows, decides whether
 * each row is shown expanded.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemTransactionHistoryBinding;
import com.evtaza.okoildemo.mine.entity.TransactionHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The constructor swaps in the caller's list, and a null list yields zero items. Each element
     * must be a TransactionHistoryEntity, since bindItem casts it.
     */
    private List<Object> items = new ArrayList<>();

    private String tabType;

    public TransactionHistoryAdapter(List<Object> items) {
        this.items = items;
    }

    private void bindItem(ItemTransactionHistoryBinding binding, int position) {
        // Only tab type "1" expands rows. setTabType must run before the first bind, because
        // equals is called on the stored value.
        if (tabType.equals("1")) {
            binding.setExpanded(true);
        } else {
            binding.setExpanded(false);
        }
        binding.setTransaction((TransactionHistoryEntity)items.get(position));
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup container, int type) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_transaction_history, container, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int pos) {
        bindItem((ItemTransactionHistoryBinding) holder.getBinding(), pos);
    }

    public void setTabType(String tabType){
        this.tabType = tabType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(((BindingViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
