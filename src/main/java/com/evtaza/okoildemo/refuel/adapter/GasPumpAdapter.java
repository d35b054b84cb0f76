/*
 * Lists gas pump prices with a checkbox each and keeps exactly one item marked through its
 * available flag. Tapping a checkbox sets that flag on the tapped item and clears it on all
 * others, redraws every row and then passes the chosen price to the hosting SelfServiceView
 * through showPayTypes. The selection lives in the price objects, so it follows the caller's list.
 */
package com.evtaza.okoildemo.refuel.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.GasPumpInfoItemBinding;
import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;
import com.evtaza.okoildemo.refuel.view.SelfServiceView;

import java.util.ArrayList;
import java.util.List;

public class GasPumpAdapter extends RecyclerView.Adapter {

    private SelfServiceView listener;
    private List<GasPumpEntity.GasPumpPrice> cards = new ArrayList<>();

    public GasPumpAdapter(Context context, List<GasPumpEntity.GasPumpPrice> cards) {
        // The context must be an Activity or other object implementing SelfServiceView; otherwise
        // this cast throws ClassCastException.
        this.listener = (SelfServiceView) context;
        this.cards = cards;
    }

    public BindingViewHolder createCardHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_gas_pump_info, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindCard(BindingViewHolder holder, int position) {
        GasPumpInfoItemBinding binding = (GasPumpInfoItemBinding) holder.getBinding();
        bindCard(binding, position);
    }

    /**
     * Position is final so the click listener can capture it; notifyDataSetChanged rebinds every
     * row, which keeps each captured position current.
     */
    private void bindCard(GasPumpInfoItemBinding binding, final int position) {
        final GasPumpEntity.GasPumpPrice price = cards.get(position);
        binding.setItem(price);
        binding.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //单选：只有当前点击项被选中
                for (int i = 0; i < cards.size(); i++) {
                    // Example: with three prices and a tap on index 1, the flags become false,
                    // true, false.
                    cards.get(i).setAvailable((i == position));
                }
                // Redraws all rows, not only the tapped one, because the item that was selected
                // before must also show as cleared.
                notifyDataSetChanged();
                //通知activity当前选中的汽油项
                listener.showPayTypes(price);
            }
        });
        // Applies the bound price at once so the checkbox state is right before the row is drawn.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCard((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCardHolder(parent, viewType);
    }

}
