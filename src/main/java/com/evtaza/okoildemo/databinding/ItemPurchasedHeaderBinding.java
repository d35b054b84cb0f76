/*
 * Holds the purchased-list header's root layout and its energy bean text view, with no bound
 * variables. The text view is found by resource id into slot 1, and executeBindings only clears
 * the dirty flags. Any text on energyBean is therefore set by outside code through the public
 * field.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ItemPurchasedHeaderBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// tv_energy_bean goes to slot 1, which makes the array size 2 used below. Because it is
		// found by id, its tag is not cleared.
		sViewsWithIds.put(R.id.tv_energy_bean,1);
	}

	private final LinearLayout rootLayout;
	public final TextView energyBean;

	private long dirtyFlags = -1L;

	public ItemPurchasedHeaderBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.energyBean = (TextView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// This only clears the pending bit; there are no views to update.
			final long dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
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
			// Bit 1 makes hasPendingBindings true until the next pass clears it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}




	public static ItemPurchasedHeaderBinding bind(View view, DataBindingComponent component) {
		if (!"layout/item_purchased_header_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemPurchasedHeaderBinding(component, view);
	}

	

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
