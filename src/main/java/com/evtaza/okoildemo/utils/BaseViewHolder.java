/*
 * Abstract RecyclerView view holder that only passes the item view to the superclass constructor.
 */
package com.evtaza.okoildemo.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder基类
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
