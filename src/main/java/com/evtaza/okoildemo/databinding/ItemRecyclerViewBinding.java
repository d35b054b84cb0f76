/*
 * Wraps a layout whose root is itself a RecyclerView, with no bound variables. The single view
 * sits in slot 0, and executeBindings only clears the flags. The list's adapter and contents are
 * therefore set by outside code through the public recyclerView field.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class ItemRecyclerViewBinding extends ViewDataBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null: no view is found by resource id, and the RecyclerView is reached as the root slot.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	public final RecyclerView recyclerView;

	private long dirtyFlags = -1L;

	public ItemRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		// This cast assumes the layout's top element is a RecyclerView; otherwise the constructor
		// throws ClassCastException.
		this.recyclerView = (RecyclerView) bindings[0];
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	
	@Override
	protected void executeBindings() {
		synchronized (this) {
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
			// A single bit marks the binding pending until the next pass zeroes it.
			dirtyFlags = 1L;
		}
		requestRebind();
	}




	public static ItemRecyclerViewBinding bind(View view, DataBindingComponent component) {
		if (!"layout/item_recycler_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemRecyclerViewBinding(component, view);
	}

	

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
