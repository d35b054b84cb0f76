/*
 * Drives the mall page with exactly two rows: a header bound to the IntegralMall data and a grid
 * row that hosts a nested two-column RecyclerView of goods. There are no rows until setData
 * supplies data. After that, position 0 is the header and position 1 is the grid. The adapter is
 * also the header's click listener. The coin and history entries send users without a login entity
 * to the login screen, and the rules entry opens a web page.
 */
package com.evtaza.okoildemo.integral_mall.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemIntegralMallHeaderBinding;
import com.evtaza.okoildemo.databinding.ItemRecyclerViewBinding;
import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;
import com.evtaza.okoildemo.integral_mall.view.ExchangeUBHistoryActivity;
import com.evtaza.okoildemo.integral_mall.view.MyUBActivity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.utils.GridSpacingItemDecoration;

/**
 * 积分商城页面的适配器类
 */

public class IntegralMallAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    /**
     * Null until setData. getItemCount returns 0 while it is null, so the bind methods, which
     * dereference it, only run after setData.
     */
    private IntegralMall data;
    private Context context;
    /**
     * Position 0 maps to this type, and every other position maps to viewTypeGrid.
     */
    private final int viewTypeHeader = 0;
    private final int viewTypeGrid = 1;

    public IntegralMallAdapter(Context context) {
        this.context = context;
    }

    private void bindHeader(ItemIntegralMallHeaderBinding binding) {
        binding.setItem(data);
        binding.executePendingBindings();
    }

    private void bindGrid(ItemRecyclerViewBinding binding) {
        // Each bind builds a new ExchangeCommodityAdapter over the current goods rows, using the
        // user's coin amount as its mode.
        binding.recyclerView.setAdapter(new ExchangeCommodityAdapter(
                context, data.getGoodsInfo().getRows(),
                data.getUcoinAmount()));
        binding.executePendingBindings();
    }

    /**
     * One-time setup happens here rather than in bindHolder. The header gets this adapter as its
     * click listener. The grid gets its two-column layout and 5dp spacing decoration, so rebinding
     * never adds a second decoration.
     */
    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ViewDataBinding xBinding = null;
        switch (viewType) {
            case viewTypeHeader:
                xBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_integral_mall_header, parent, false);
                ((ItemIntegralMallHeaderBinding) xBinding).setClickListener(this);
                break;
            case viewTypeGrid:
                xBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_recycler_view, parent, false);
                ((ItemRecyclerViewBinding) xBinding).recyclerView
                        .setLayoutManager(new GridLayoutManager(context, 2));
                ((ItemRecyclerViewBinding) xBinding).recyclerView.addItemDecoration(
                        new GridSpacingItemDecoration(
                                2, CommonUtils.dp2px(context, 5.0f), false));
                break;
        }
        return new BindingViewHolder(xBinding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case viewTypeHeader:
                holder.itemView.setFocusable(true);
                bindHeader((ItemIntegralMallHeaderBinding) holder.getBinding());
                break;
            case viewTypeGrid:
                bindGrid((ItemRecyclerViewBinding) holder.getBinding());
                break;
        }
    }

    public void setData(IntegralMall data) {
        this.data = data;
        // Rebinds both rows, so the grid receives a fresh nested adapter built from the new data.
        notifyDataSetChanged();
    }

    public void launchActivity(Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

    public void launchActivityWithExtra(Class<?> clazz, String str) {
        Intent intent = new Intent(context, clazz);
        // The target screen receives the value under the key "str".
        intent.putExtra("str", str);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Example: before setData the page is empty (0 rows); after it, the count is always 2.
        return data == null ? 0 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? viewTypeHeader : viewTypeGrid;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_UB:
                // With no login entity, both the coin and history entries open the login screen
                // instead.
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    launchActivity(LoginActivity.class);
                } else {
                    // Passes the user's coin amount, as a string, to the coin screen.
                    launchActivityWithExtra(MyUBActivity.class, data.getUCoinAmountString());
                }
                break;
            case R.id.ll_exchange_history:
                if (AppApplication.getInstance().getLoginEntity() == null) {
                    launchActivity(LoginActivity.class);
                } else {
                    launchActivity(ExchangeUBHistoryActivity.class);
                }
                break;
            case R.id.ll_integral:
                // Opens the rules page in LoadWebActivity, passing its title and INTEGRAL_RULE_URL
                // as extras. No login is needed.
                Intent intent = new Intent(context, LoadWebActivity.class);
                intent.putExtra("mTitle", "规则说明");
                intent.putExtra("mLoadUrl", AppConstants.INTEGRAL_RULE_URL);
                context.startActivity(intent);
                break;
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
