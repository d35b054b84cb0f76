/*
 * Holds references to the root of a date-selector popup and four views found by id: a cancel area,
 * a cancel text, a completed text and a flow layout. The layout binds no variables, so callers
 * wire up these views through the public fields. invalidateAll sets the single dirty bit 0x1 and
 * executeBindings clears it, and a bind changes no view.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class DateSelectorPopupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is the root, so the ids
     * take slots 1 to 4 and mapBindings below needs five entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.view_cancel, 1);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.tv_cancel, 2);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.tv_completed, 3);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.flow_layout, 4);
    }
    // views
    public final org.apmem.tools.layouts.FlowLayout flowLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView cancelText;
    public final android.widget.TextView completedText;
    public final android.view.View cancelView;

    public DateSelectorPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flowLayout = (org.apmem.tools.layouts.FlowLayout) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared. The four id'd views are located through sViewsWithIds
        // and keep whatever tags they have.
        this.rootLayout.setTag(null);
        this.cancelText = (android.widget.TextView) bindings[2];
        this.completedText = (android.widget.TextView) bindings[3];
        this.cancelView = (android.view.View) bindings[1];
        setRootTag(root);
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
            // Reads under the same lock the writers use. The result is true from construction
            // until a bind has cleared bit 0x1.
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
            // The bits are read and cleared, but no view depends on them, so a bind only brings
            // hasPendingBindings back to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static DateSelectorPopupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with no tag or a different tag throws a RuntimeException.
        if (!"layout/popup_window_date_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DateSelectorPopupBinding(bindingComponent, view);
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
