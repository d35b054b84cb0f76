/*
 * Renders a list of coupons in a RecyclerView, inflating one item_coupon data-binding row per
 * entry and casting every item to CouponEntity. The item list is held by reference, so a caller
 * that changes it must call notifyDataSetChanged afterwards. A row is marked visible when its
 * clientCouponId, as text, equals selectedId. When the adapter has a listener, tapping a usable
 * coupon hands that coupon to finishWithCoupon.
 */
package com.evtaza.okoildemo.coupon.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.databinding.ItemCouponBinding;
import com.evtaza.okoildemo.product_detail.coupon.CouponView;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter {
    private CouponView listener;
    private List<Object> items = new ArrayList<>();
    /**
     * Starts as an empty string, and the decimal text of a long is never empty, so no row is
     * marked until setSelectedId is called.
     */
    private String selectedId;

    public CouponAdapter(CouponView listener, List<Object> items) {
        this.listener = listener;
        this.items = items;
        this.selectedId = "";
    }

    public CouponAdapter(List<Object> items) {
        this.listener = null;
        this.items = items;
        this.selectedId = "";
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingHolder(parent, viewType);
    }

    /**
     * viewType is ignored because the switch has only a default branch, so every row uses
     * item_coupon.
     */
    public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding;
        switch (viewType) {

            default:
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_coupon, parent, false);

        }

        return new BindingViewHolder(binding);
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        bindCoupon((ItemCouponBinding) holder.getBinding(), position);
    }

    private void bindCoupon(final ItemCouponBinding item, int position) {
        final CouponEntity coupon = (CouponEntity) items.get(position);

        if (listener != null) {
            // Click handling is wired only when the adapter was built with a listener; rows made
            // through the one-argument constructor do not react to taps.
            item.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (coupon.isCanUse()) {
                        listener.finishWithCoupon(coupon);
                        item.setVisible(true);
                    }
                }
            });
        }

        item.setItem(coupon);
        // Example: a clientCouponId of 42 becomes "42" and matches only a selectedId of "42".
        item.setVisible((coupon.getClientCouponId() + "").equals(selectedId));
        item.executePendingBindings();

    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
