/*
 * Holds the views of a region-selector popup: a cancel area, a cancel text and a flow layout found
 * by id, under a root whose tag is cleared. It has the date selector's shape without the completed
 * text, so the id table stops at slot 3 and the bindings array has four entries. No variables are
 * bound. invalidateAll sets dirty bit 0x1, and executeBindings clears it without touching any
 * view.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class RegionSelectorPopupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The cancel area goes to slot 1, the cancel text to 2 and the flow layout to 3, and the casts
     * below use the same slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.view_cancel, 1);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.flow_layout, 3);
    }
    // views
    public final org.apmem.tools.layouts.FlowLayout flowLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.view.View cancelView;

    public RegionSelectorPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flowLayout = (org.apmem.tools.layouts.FlowLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.cancelView = (android.view.View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single bit, so hasPendingBindings reports true until the bind runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the bits is the whole effect of a bind here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static RegionSelectorPopupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag throws a RuntimeException.
        if (!"layout/popup_window_region_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegionSelectorPopupBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
