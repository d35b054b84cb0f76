/*
 * Wraps a dropdown popup made of a root and one recycler view found by id. The binding has no
 * variables, so giving recyclerView its adapter and layout manager is left to the caller. Its
 * dirty bit 0x1 only marks that a bind is pending.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class TextDropdownMenuPopupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The recycler id maps to slot 1. The root is slot 0, so mapBindings gets a size of 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.recycler_view, 1);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;

    public TextDropdownMenuPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared; the recycler view is found through the id table.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        setRootTag(root);
        // The bind this schedules only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // No view reads the bits, so a bind just makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static TextDropdownMenuPopupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws instead of binding.
        if (!"layout/popup_window_text_dropdown_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TextDropdownMenuPopupBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
