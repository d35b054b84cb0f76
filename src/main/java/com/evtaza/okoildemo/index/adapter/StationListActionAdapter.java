/*
 * Shows station activity entries as data-bound list rows, passing each row's binding the
 * StationEntity.ActivityInfo at its position through setActionInfo.
 */
package com.evtaza.okoildemo.index.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemStationListActionInfoBinding;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;

public class StationListActionAdapter extends RecyclerView.Adapter {

    private List<StationEntity.ActivityInfo> items = new ArrayList<>();

    public StationListActionAdapter(List<StationEntity.ActivityInfo> items) {
        // Keeps a reference to the caller's list in place of the empty default. A null list makes
        // getItemCount report zero, so no bind reads it.
        this.items = items;
    }

    /* ===================== Bind holder ===================== */

    private void bindActionInfo(ItemStationListActionInfoBinding binding, int position) {
        binding.setActionInfo(items.get(position));
        // Flushes the binding at once so a recycled row shows this entry's values before it is
        // measured.
        binding.executePendingBindings();
    }

    /* ===================== Adapter ===================== */

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_list_action_info, parent, false);
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindActionInfo((ItemStationListActionInfoBinding) holder.getBinding(), position);
    }

    /* ===================== Override ===================== */

    @Override
    public int getItemCount() {
        // Guards a null list passed to the constructor.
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
