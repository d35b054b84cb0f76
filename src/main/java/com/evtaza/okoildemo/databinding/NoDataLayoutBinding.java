/*
 * Wraps an empty-state layout: an image and a message text found by id under a private root.
 * Callers set the picture and the message through the two public fields. The binding has no
 * variables, so invalidateAll sets dirty bit 0x1 and executeBindings clears it without changing
 * any view.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class NoDataLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The image id goes to slot 1 and the message id to slot 2, matching the casts in the
     * constructor; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.img_summary, 1);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.tv_summary, 2);
    }
    // views
    public final android.widget.ImageView imageView;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView messageText;

    public NoDataLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules one bind, and that bind only clears the dirty bit.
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
            // True from construction until the first bind clears bit 0x1.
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
            // Clearing the bit is the bind's only effect, because no view is driven from it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static NoDataLayoutBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws a RuntimeException.
        if (!"layout/layout_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoDataLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change is ignored.
        return false;
    }
}
