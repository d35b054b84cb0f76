/*
 * Shows the user's held cards in a RecyclerView, with one data-bound row for each HoldCardEntity.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which forward to createHolder and
 * bindHolder. bindHoldCard writes fixed display flags and label text into the entity itself before
 * passing it to the binding, so the layout reads those values from the model. Tapping a row passes
 * the entity's positionId to the TransferSummaryView given at construction.
 */
package com.evtaza.okoildemo.transfer.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemTransferHoldCardBinding;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferSummaryView;

import java.util.List;

public class HoldCardAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, not copied, and a null list counts as empty in getItemCount.
     */
    private List<HoldCardEntity> items;
    private TransferSummaryView listener;

    public HoldCardAdapter(TransferSummaryView listener, List<HoldCardEntity> items) {
        this.listener = listener;
        this.items = items;
    }

    private void bindHoldCard(ItemTransferHoldCardBinding binding, final int position) {
        final HoldCardEntity item = items.get(position);

        // These setters change the entity in the shared list, so the display values stay on the
        // object after the row is recycled.
        item.setDisplayButton(true);
        item.setPriceSummary("储油单价");
        item.setGasAmountSummary("可用油量");
        item.setButtonText("立即转让");

        //点击内容
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.navigateToQuick(item.getPositionId());
            }
        });

        binding.setHoldCard(item);
        // Applies the new values at once rather than on the next frame, so the row is filled
        // before RecyclerView lays it out.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_transfer_hold_card, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        // The cast holds only because createHolder always inflates item_transfer_hold_card, whose
        // generated binding is ItemTransferHoldCardBinding.
        bindHoldCard((ItemTransferHoldCardBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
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
