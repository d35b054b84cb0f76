/*
 * Shows license plates in a RecyclerView using data-bound rows. A click on a row asks the
 * LicensePlateView to confirm deleting that row's position. onCreateViewHolder and
 * onBindViewHolder hand off to createHolder and bindHolder. Those inflate item_license_plate into
 * a BindingViewHolder and cast its binding back for binding each row. The list is held by
 * reference, so the owner changes it and then notifies the adapter.
 */
package com.evtaza.okoildemo.mine.license_plate.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemLicensePlateBinding;
import com.evtaza.okoildemo.mine.license_plate.entity.LicensePlateEntity;
import com.evtaza.okoildemo.mine.license_plate.view.LicensePlateView;

import java.util.List;

public class LicensePlateAdapter extends RecyclerView.Adapter {
    private List<LicensePlateEntity> plates;
    private LicensePlateView listener;

    public LicensePlateAdapter(LicensePlateView listener, List<LicensePlateEntity> items) {
        this.listener = listener;
        this.plates = items;
    }

    private void bindItem(final ItemLicensePlateBinding binding, final int position) {
        binding.setItem(plates.get(position));
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index that was captured when the row was bound, not the plate
                // object.
                listener.confirmDelete(position);
            }
        });
        // Applies the bound values at once, so a recycled row does not briefly show its previous
        // plate until the next frame.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_license_plate,
                parent,
                false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        // The cast depends on createHolder having inflated item_license_plate, whose generated
        // binding is ItemLicensePlateBinding.
        bindItem((ItemLicensePlateBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return plates == null ? 0 : plates.size();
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
