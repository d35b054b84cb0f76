/*
 * Lists refuel records through data binding and forwards row taps to a RefuelRecordDetailView.
 * Each row's layout is bound to the RefuelHistoryEntity at its position, and its click listener
 * asks the listener to show that record's detail.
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
import com.evtaza.okoildemo.databinding.ItemRefuelHistoryBinding;
import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;

import com.evtaza.okoildemo.mine.refuel_record.view.RefuelRecordDetailView;

import java.util.ArrayList;
import java.util.List;

public class RefuelHistoryAdapter extends RecyclerView.Adapter {

	private List<Object> items = new ArrayList<Object>();

	private RefuelRecordDetailView listener;

	public RefuelHistoryAdapter(RefuelRecordDetailView listener, List<Object> items) {
		this.listener = listener;
		// Kept by reference, and every element must be a RefuelHistoryEntity.
		this.items = items;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding;
		binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_refuel_history, parent, false);
		return new BindingViewHolder(binding);
	}

	private void bindRefuelItem(ItemRefuelHistoryBinding binding, final int position) {
		binding.setClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Looks up the item at tap time using the position captured at bind time, so it
				// gets whatever the list holds at that index when tapped.
				listener.showRecordDetail((RefuelHistoryEntity) items.get(position));
			}
		});
		binding.setItem((RefuelHistoryEntity) items.get(position));
		binding.executePendingBindings();
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
		bindRefuelItem((ItemRefuelHistoryBinding) holder.getBinding(), position);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
