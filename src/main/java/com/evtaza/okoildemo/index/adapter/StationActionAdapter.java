/*
 * Shows station activity entries as data-bound rows. Each row gets the StationEntity.ActivityInfo
 * at its position, plus one selectable flag shared by all rows as its visible variable.
 */
package com.evtaza.okoildemo.index.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemStationActionInfoBinding;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;

public class StationActionAdapter extends RecyclerView.Adapter {

    private List<StationEntity.ActivityInfo> items = new ArrayList<>();
    /**
     * False until setSelectable is called. The same value goes to every row, so rows cannot differ
     * in visibility.
     */
    private boolean selectable;

    public StationActionAdapter(List<StationEntity.ActivityInfo> items) {
        this.items = items;
    }

    /* ===================== Bind holder ===================== */

    private void bindActionInfo(ItemStationActionInfoBinding binding, int position) {
        binding.setItem(items.get(position));
        // Read at bind time, so the row reflects the flag as it was when this holder was last
        // bound.
        binding.setVisible(selectable);
        binding.executePendingBindings();
    }

    /* ===================== Adapter ===================== */

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_action_info, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindActionInfo((ItemStationActionInfoBinding) holder.getBinding(), position);
    }

    /* ===================== Getter & Setter ===================== */

    public void setSelectable(boolean selectable) {
        // Affects only rows bound after the call; rows already on screen keep the value they were
        // bound with until they are bound again.
        this.selectable = selectable;
    }

    /* ===================== Override ===================== */

    @Override
    public int getItemCount() {
        // A null list from the constructor gives zero rows.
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
