/*
 * Shows a list of station activity entries in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder inflates the single row layout into a BindingViewHolder, and onBindViewHolder
 * casts that holder back and hands the row binding the entry at that position plus the shared
 * selectable flag.
 */
package com.evtaza.okoildemo.station.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.databinding.ItemSingleStationActionInfoBinding;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;

public class ActionInfoAdapter extends RecyclerView.Adapter {
    /**
     * The initial empty list is replaced by whatever the constructor receives; a null list is
     * tolerated and counts as zero rows.
     */
    private List<StationEntity.ActivityInfo> items = new ArrayList<>();
    private boolean selectable;

    public ActionInfoAdapter(List<StationEntity.ActivityInfo> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createBindingHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindViewHolder((BindingViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_single_station_action_info, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(BindingViewHolder viewHolder, int position) {
        ItemSingleStationActionInfoBinding binding = (ItemSingleStationActionInfoBinding) viewHolder.getBinding();
        bindActionInfo(binding, position);
    }

    private void bindActionInfo(ItemSingleStationActionInfoBinding binding, int position) {
        binding.setItem(items.get(position));
        binding.setVisible(selectable);
        binding.executePendingBindings();
    }

    /**
     * Only rows bound after this call see the new flag, since the setter does not notify the
     * adapter.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
