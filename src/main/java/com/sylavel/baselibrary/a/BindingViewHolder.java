package com.sylavel.baselibrary.a;

import android.binding.j;
import android.support.v7.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder{
    private j binding;

    /**
     * The item view comes from binding.e(); the binding is kept so callers can reach it through
     * getBinding().
     */
    public BindingViewHolder(j binding) {
        super(binding.e());
        this.binding = binding;
    }

    public j getBinding() {
        return binding;
    }
}
