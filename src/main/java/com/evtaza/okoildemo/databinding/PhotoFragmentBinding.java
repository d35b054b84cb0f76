/*
 * Exposes the single photo view of a one-image screen, found by id under a private relative-layout
 * root. With no variables, invalidateAll and executeBindings only set and clear dirty bit 0x1, so
 * putting an image into photoView is the caller's job.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class PhotoFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The photo id maps to slot 1. Slot 0 is the root, which is why mapBindings below gets a
        // size of 2.
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.iv_photo, 1);
    }
    // views
    public final android.widget.ImageView photoView;
    private final android.widget.RelativeLayout rootLayout;

    public PhotoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.photoView = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the photo view is reached through the id table.
        this.rootLayout.setTag(null);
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
            // Nothing reads the bits, so a bind just makes hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static PhotoFragmentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws a RuntimeException.
        if (!"layout/photo_viewer_fragment_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoFragmentBinding(bindingComponent, view);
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
