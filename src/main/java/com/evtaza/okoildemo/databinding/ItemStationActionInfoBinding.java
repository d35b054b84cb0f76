/*
 * Two-text version of the station activity row: the ActivityInfo's name goes to nameText and its
 * display tag to addressText. It follows the same order as the other bindings above. setItem or
 * invalidateAll raises a bit, requestRebind schedules a pass, and executeBindings clears the bits
 * and writes the texts when mask 6 matches.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.station.entity.StationEntity.ActivityInfo;

/**
 * setItem sets bit 2 and invalidateAll sets bit 4, so mask 6 runs the text block on either.
 */
public class ItemStationActionInfoBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout rootLayout;
	private final TextView nameText;
	private final TextView addressText;
	private ActivityInfo item;
	private long dirtyFlags = -1L;

	public ItemStationActionInfoBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Three slots in layout order: the root row and the two text views.
		Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameText = (TextView) bindings[1];
		this.nameText.setTag(null);
		this.addressText = (TextView) bindings[2];
		this.addressText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		String itemName1 = null;
		String itemShortTitle2 = null;
		// A setter racing with this pass raises bits after the zeroing, so its change is not lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// ActivityInfo : 2
		final ActivityInfo item = this.item;
		
		if ((6l & dirtyFlags) != 0) {
			// A null item leaves both strings null, so both texts are cleared.
			if (item != null) {
				// read item.getActivityName()
				itemName1 = item.getActivityName();
				// read item.getDisplayTag()
				itemShortTitle2 = item.getDisplayTag();

			}
		}
		if ((6l & dirtyFlags) != 0) {

			// addressText receives getDisplayTag() and nameText receives getActivityName().
			TextViewBindingAdapter.setText(this.addressText, itemShortTitle2);
			TextViewBindingAdapter.setText(this.nameText, itemName1);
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
			dirtyFlags = 4L;
		}
		requestRebind();
	}


	public void setVisible(Boolean visible) {
	}
	public void setItem(ActivityInfo item) {
		// Bit 2 passes mask 6; property 4 is reported before the rebind is requested.
		this.item = item;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	public static ItemStationActionInfoBinding bind(View view, DataBindingComponent component) {
		// Any other tag on the root makes bind throw RuntimeException.
		if (!"layout/item_station_action_info_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemStationActionInfoBinding(component, view);
	}

	

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 4:
				setItem((ActivityInfo) variable);
				return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
