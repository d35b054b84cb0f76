/*
 * Lists either hold-oil orders or market orders, chosen once by the viewType passed to the
 * constructor, and forwards row taps to a HoldOilView. createHolder and bindHolder both read that
 * field, so each holder is inflated and bound with the same layout and binding class. Market-order
 * rows are converted into a HoldOilHistoryEntity on tap, so openDetail receives one entity type
 * from either list.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemHoldOilHistoryBinding;
import com.evtaza.okoildemo.databinding.MarketOrderHistoryItemBinding;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.view.HoldOilView;

import java.util.ArrayList;
import java.util.List;

public class HoldOilHistoryAdapter extends RecyclerView.Adapter {

	private List<Object> items = new ArrayList<Object>();

	/**
	 * Receives openDetail for each tapped row, so it must be non-null before any row is tapped.
	 */
	private HoldOilView listener;

	/**
	 * 0 selects the hold-oil layout and entities, and any other value selects market orders. The
	 * items must match: with 0 every item must be a HoldOilHistoryEntity, otherwise a
	 * MarketOrderHistoryEntity.
	 */
	private int viewType;

	public HoldOilHistoryAdapter(HoldOilView listener, int viewType, List<Object> items) {
		this.listener = listener;
		this.viewType = viewType;
		this.items = items;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	/**
	 * The viewType parameter from RecyclerView is not read; this.viewType decides the layout, so
	 * all rows share one layout.
	 */
	public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding;
		if (this.viewType == 0) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_hold_oil_history, parent, false);
		} else {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_market_order_history, parent, false);
		}
		return new BindingViewHolder(binding);
	}

	private void bindHoldOilItem(ItemHoldOilHistoryBinding binding, int position) {
		// Final so that the click listener opens the entity this row was bound with.
		final HoldOilHistoryEntity entity = (HoldOilHistoryEntity) items.get(position);
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				listener.openDetail(entity);
			}
		});
		binding.setItem(entity);
		binding.executePendingBindings();
	}

	private void bindMarketOrderItem(MarketOrderHistoryItemBinding binding, int position) {
		final MarketOrderHistoryEntity entity = (MarketOrderHistoryEntity) items.get(position);
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Copies the market order into a HoldOilHistoryEntity so that openDetail takes one
				// type. Serial number becomes order number, purchase number the purchased amount,
				// total cost the order money, interval the product duration, and oil expiry month
				// the product expiry date.
				HoldOilHistoryEntity temp = new HoldOilHistoryEntity();
				temp.setImageUrl(entity.getImageUrl());
				temp.setProductName(entity.getProductName());
				temp.setPurchaseTotalAmount(entity.getPurchaseNum());
				temp.setOrderMoneyNum(entity.getTotalCost());
				temp.setProductDuration(entity.getInterval());
				temp.setOrderNumber(entity.getSerialNumber());
				temp.setOilType(entity.getOilType());
				temp.setProductExpiryDate(entity.getOilExpiryMonth());
				temp.setPrice(entity.getPurchasePrice());
				temp.setPriceMargin(entity.getPriceMargin());
				temp.setOrderDealTime(entity.getDealTime());
				temp.setPayChannelString(entity.getPaymentChannelCn());
				temp.setStationName(entity.getStationName());
				// A new entity is built on every tap, so setting fields on it leaves the market
				// order in the list unchanged.
				listener.openDetail(temp);
			}
		});
		binding.setItem(entity);
		binding.executePendingBindings();
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
		// Branches on the same field as createHolder, so the binding cast always matches the
		// inflated layout.
		if (this.viewType == 0) {
			bindHoldOilItem((ItemHoldOilHistoryBinding) holder.getBinding(), position);
		} else {
			bindMarketOrderItem((MarketOrderHistoryItemBinding) holder.getBinding(), position);
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
