/*
 * Shows ExpiredHistoryEntity rows in a RecyclerView through data binding, with one layout for
 * every row. onCreateViewHolder inflates item_expired_history into a BindingViewHolder, and
 * onBindViewHolder hands that holder's binding and the row's item to the layout.
 */
package com.evtaza.okoildemo.mine.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.evtaza.okoildemo.R;
import com.sylavel.baselibrary.adapter.BindingViewHolder;
import com.evtaza.okoildemo.databinding.ExpiredHistoryItemBinding;
import com.evtaza.okoildemo.mine.entity.ExpiredHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class ExpiredHistoryAdapter extends RecyclerView.Adapter {

	private List<Object> items = new ArrayList<Object>();

	public ExpiredHistoryAdapter(List<Object> items) {
		// The caller's list is kept by reference, so the caller changes it and then notifies this
		// adapter. Every element must be an ExpiredHistoryEntity, or binding throws
		// ClassCastException.
		this.items = items;
	}

	// Create new views (invoked by the layout manager)
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()), R.layout.item_expired_history, parent, false);
		return new BindingViewHolder(binding);
	}

	private void bindItem(ExpiredHistoryItemBinding binding, int position) {
		ExpiredHistoryEntity item = (ExpiredHistoryEntity) items.get(position);
		binding.setItem(item);
		// Applies the bound values now rather than on the next frame, so a recycled row does not
		// briefly show its previous item.
		binding.executePendingBindings();
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindHolder((BindingViewHolder) holder, position);
	}

	public void bindHolder(BindingViewHolder holder, int position) {
		bindItem((ExpiredHistoryItemBinding) holder.getBinding(), position);
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
