/*
 * Binds a reimbursement history row to one ReimburseHistoryEntity; there is no click listener.
 * setItem raises bit 1 and invalidateAll sets 2, and the single mask 3 makes either one read the
 * item and refresh all five text views. The status line carries the failure cause and shows only
 * when isRejected() is true.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.cash_oil.model.ReimburseHistoryEntity;

public class ItemReimburseHistoryBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// iv_ticket_img is found by id into slot 6 of 7 and exposed publicly. Nothing here binds
		// an image to it.
		sViewsWithIds.put(R.id.iv_ticket_img,6);
	}

	public final ImageView ticketImage;
	private final LinearLayout rootLayout;
	private final TextView titleText;
	private final TextView dateText;
	private final TextView stationText;
	private final TextView amountText;
	private final TextView statusText;
	private ReimburseHistoryEntity item;
	private long dirtyFlags = -1L;

	public ItemReimburseHistoryBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.ticketImage = (ImageView) bindings[6];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		this.dateText = (TextView) bindings[2];
		this.dateText.setTag(null);
		this.stationText = (TextView) bindings[3];
		this.stationText.setTag(null);
		this.amountText = (TextView) bindings[4];
		this.amountText.setTag(null);
		this.statusText = (TextView) bindings[5];
		this.statusText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		boolean itemIsRejected1 = false;
		int	itemRejectedVISIBLEViewGONE2 = 0;
		String itemRejectReason3 = null;
		String itemExpensesMoney4 = null;
		String itemRefuelDate5 = null;
		String itemCreatedTime6 = null;
		String itemExpensesStatusCn7 = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// ReimburseHistoryEntity : 1
		final ReimburseHistoryEntity item = this.item;
		
		// Example: setItem gives bit 1, and 1 & 3 = 1, so the item is read. A null item leaves
		// isRejected false, so statusText is GONE and every text is null.
		if ((3l & dirtyFlags) != 0) {
			if (item != null) {
				// read item.isRejected()
				itemIsRejected1 = item.isRejected();
				// read item.describeFailureCause()
				itemRejectReason3 = item.describeFailureCause();
				// read item.formatExpensesMoney()
				itemExpensesMoney4 = item.formatExpensesMoney();
				// read item.describeRefuelDate()
				itemRefuelDate5 = item.describeRefuelDate();
				// read item.describeCreatedTime()
				itemCreatedTime6 = item.describeCreatedTime();

				// read item.getExpensesStatusCn()
				itemExpensesStatusCn7 = item.getExpensesStatusCn();
			}
			if((dirtyFlags & 0x3l) != 0) {
				if(itemIsRejected1) {
						dirtyFlags |= 0x8l;
				}
				else {
						dirtyFlags |= 0x4l;
				}
			}
			// read item.isRejected() ? View.VISIBLE : View.GONE
			itemRejectedVISIBLEViewGONE2 = ((itemIsRejected1) ? (View.VISIBLE) : (View.GONE));
		}
		if ((3l & dirtyFlags) != 0) {

			// amountText shows getExpensesStatusCn(), dateText shows describeRefuelDate(),
			// stationText shows describeCreatedTime() and titleText shows formatExpensesMoney().
			TextViewBindingAdapter.setText(this.amountText, itemExpensesStatusCn7);
			TextViewBindingAdapter.setText(this.dateText, itemRefuelDate5);
			TextViewBindingAdapter.setText(this.stationText, itemCreatedTime6);
			// statusText gets the failure cause and is hidden unless the item is rejected, so a
			// cause on an item that is not rejected is not shown.
			TextViewBindingAdapter.setText(this.statusText, itemRejectReason3);
			this.statusText.setVisibility(itemRejectedVISIBLEViewGONE2);
			TextViewBindingAdapter.setText(this.titleText, itemExpensesMoney4);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}
	
	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 alone still passes mask 3, so the first pass fills every view.
			dirtyFlags = 2L;
		}
		requestRebind();
	}


	/**
	 * Stores the item, raises bit 1, reports property 4 and schedules the pass that applies it.
	 */
	public void setItem(ReimburseHistoryEntity item) {
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public static ItemReimburseHistoryBinding bind(View view, DataBindingComponent component) {
		if (!"layout/item_reimburse_history_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemReimburseHistoryBinding(component, view);
	}

	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 4 is handled; any other id returns false without side effects.
		switch (variableId) {
			case 4:
				setItem((ReimburseHistoryEntity) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
