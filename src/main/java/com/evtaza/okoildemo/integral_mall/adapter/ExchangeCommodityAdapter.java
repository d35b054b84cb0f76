/*
 * Binds exchangeable goods into data-binding item views for a RecyclerView. onCreateViewHolder and
 * onBindViewHolder delegate to createHolder and bindHolder, which wrap each binding in a
 * BindingViewHolder. Before each bind, the adapter pushes its mode into the commodity.
 * Exchangeable goods open a detail screen when tapped. The constructor is package-private, so only
 * code in this package can create the adapter.
 */
package com.evtaza.okoildemo.integral_mall.adapter;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.sylavel.baselibrary.util.CommonUtils;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemExchangeCommodityBinding;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeCommodity;
import com.evtaza.okoildemo.integral_mall.view.ExchangeCommodityDetailActivity;

import java.util.List;

/**
 * 积分商城兑换商品适配器类
 */

public class ExchangeCommodityAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ExchangeCommodity> commodities;
    /**
     * Passed to setUCoinAmount on every bind. IntegralMallAdapter supplies data.getUcoinAmount()
     * here.
     */
    private int mode;

    ExchangeCommodityAdapter(Context context, List<ExchangeCommodity> commodities, int mode) {
        super();
        this.context = context;
        this.commodities = commodities;
        this.mode = mode;
    }

    private void bindItem(ItemExchangeCommodityBinding binding, int position) {
        // Cell width is half the screen minus 22.5dp, and the image frame's height keeps a 114:164
        // ratio using integer math. Example: a 1080px screen with dp2px returning 68 gives 540 -
        // 68 = 472, and 472 * 114 / 164 = 328px.
        int width = AppConfig.Screen.width / 2 - CommonUtils.dp2px(context, 22.5f);
        binding.flCommodity.getLayoutParams().height = width * 114 / 164;
        final ExchangeCommodity commodity = commodities.get(position);
        // Mutates the shared list element on every bind. This happens before isExchangeable() is
        // read and before setItem binds it.
        commodity.setUCoinAmount(mode);
        Glide.with(context).load(commodity.getGoodsImage()).into(binding.ivCommodity);
        if (!commodity.isExchangeable()) {
            // Goods that cannot be exchanged are dimmed, and a recycled row drops its listener.
            binding.ivCommodity.setAlpha(0.4f);
            binding.setClickListener(null);
        } else {
            // Full opacity is restored explicitly because a recycled holder may still carry 0.4
            // from a dimmed row.
            binding.ivCommodity.setAlpha(1F);
            binding.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(
                            context, ExchangeCommodityDetailActivity.class);
                    // The whole commodity travels to the detail screen as a serializable extra
                    // under "serializable_data".
                    intent.putExtra("serializable_data", commodity);
                    context.startActivity(intent);
                }
            });
        }
        binding.setItem(commodity);
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemExchangeCommodityBinding xBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_exchange_commodity, parent, false);
        return new BindingViewHolder(xBinding);
    }

    public void bindHolder(BindingViewHolder holder, int position) {
        bindItem((ItemExchangeCommodityBinding) holder.getBinding(), position);
    }

    @Override
    public int getItemCount() {
        return commodities.size();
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
