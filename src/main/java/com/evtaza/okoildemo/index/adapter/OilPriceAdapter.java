/*
 * Lists oil price entries as data-bound rows, one per StationEntity.PriceInfo, each row's binding
 * receiving the entry at its position.
 */
package com.evtaza.okoildemo.index.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ItemStationOilPriceInfoBinding;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 油品价格
 */
public class OilPriceAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<StationEntity.PriceInfo> items = new ArrayList<>();

	public OilPriceAdapter(Context context, List<StationEntity.PriceInfo> items) {
		this.context = context;
		// Keeps a reference to the caller's list in place of the empty default, so later changes
		// to that list show up on the next bind. A null list gives zero rows.
		this.items = items;
	}

	/* ===================== Bind holder ===================== */

	private void bindOilPrice(ItemStationOilPriceInfoBinding binding, int position) {
		binding.setOilPriceInfo(items.get(position));
		// Applies the new entry at once rather than on the next frame, so a recycled row is
		// measured with this entry's values.
		binding.executePendingBindings();
	}

	/* ===================== Adapter ===================== */

	public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_station_oil_price_info, parent, false);
		// Inflated with attachToRoot false because the RecyclerView attaches the row itself.
		return new BindingViewHolder(binding);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
		bindOilPrice((ItemStationOilPriceInfoBinding) holder.getBinding(), position);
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
