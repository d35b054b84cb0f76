/*
 * RecyclerView adapter that shows a list of oil cost entries, one data-bound item_oil_cost row
 * each. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder.
 * createHolder wraps the inflated binding in a BindingViewHolder, and bindHolder sets the entry at
 * that position as the row's item. The list is held by reference and can be swapped with setData;
 * a null list counts as empty.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.OilCostItemBinding;
import com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity;

import java.util.List;

public class OilCostAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OilCostEntity> oilCosts;

    public OilCostAdapter(Context context, List<OilCostEntity> oilCosts) {
        this.context = context;
        this.oilCosts = oilCosts;
    }

    /**
     * executePendingBindings applies the item immediately instead of on the next frame, so a
     * recycled row does not briefly show its previous entry.
     */
    private void bindItem(OilCostItemBinding holder, int position) {
        holder.setItem(oilCosts.get(position));
        holder.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_oil_cost, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        // The cast holds because every holder comes from createHolder, which inflates
        // item_oil_cost.
        bindItem((OilCostItemBinding) holder.getBinding(), position);
    }

    public void setData(List<OilCostEntity> oilCosts) {
        // Only swaps the reference and sends no change notification.
        this.oilCosts = oilCosts;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return oilCosts == null ? 0 : oilCosts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
