/*
 * Shows a list of oil storage entries in a RecyclerView, one data-bound row per entry.
 * onCreateViewHolder and onBindViewHolder pass the work to createHolder and bindHolder.
 * createHolder inflates the row layout into a BindingViewHolder, and bindHolder pushes the entry
 * at that position into the row's binding. The list given to the constructor is kept by reference,
 * and its size is the item count.
 */
package com.evtaza.okoildemo.storage_card.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.OilCardInfoItemBinding;
import com.evtaza.okoildemo.storage_card.entity.OilCardEntity;

import java.util.List;

public class OilCardInfoAdapter extends RecyclerView.Adapter {

    private List<OilCardEntity> items;

    /**
     * The constructor is package-private, so only classes in this package can build this adapter.
     */
    OilCardInfoAdapter(List<OilCardEntity> items) {
        this.items = items;
    }

    private void bindItem(OilCardInfoItemBinding binding, int position) {
        OilCardEntity item = items.get(position);
        binding.setItem(item);
        // The progress bar takes ints, so both litre values are cut toward zero: a total of 12.7
        // and 3.9 available give max 12 and progress 3.
        binding.progressBar.setMax((int) item.getTotalOilNum());
        binding.progressBar.setProgress((int) item.getAvalaibleOilNum());
        // Applies the bindings now instead of on the next frame, so a recycled row never shows the
        // previous entry's values.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oil_card_info, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((OilCardInfoItemBinding) holder.getBinding(), position);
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
