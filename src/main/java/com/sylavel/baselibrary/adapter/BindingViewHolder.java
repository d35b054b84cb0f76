package com.sylavel.baselibrary.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder{
    private ViewDataBinding binding;

    /**
     * The item view comes from binding.getRoot(); the binding is kept so callers can reach it through
     * getBinding().
     */
    public BindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
