/*
 * Gives typed access to a pager screen's view pager and indicator text, both found by id under a
 * private root. Nothing is bound from variables, so the pager's adapter and the indicator's text
 * are set through the public fields. The one dirty bit, set by invalidateAll and cleared by
 * executeBindings, only records that a bind is pending.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class PhotoPagerBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view pager goes to slot 1 and the indicator to slot 2, and the constructor's casts rely
     * on that order.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.view_pager, 1);
        sViewsWithIds.put(com.evtaza.okoildemo.R.id.tv_indicator, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView indicatorText;
    public final android.support.v4.view.ViewPager viewPager;

    public PhotoPagerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus the two id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root is reached by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.indicatorText = (android.widget.TextView) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[1];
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
            // True until the bind scheduled by the constructor has run.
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
            // Clearing the bits is all the bind does, since no view depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static PhotoPagerBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A wrong or missing tag throws instead of binding another layout.
        if (!"layout/photo_viewer_activity_photo_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoPagerBinding(bindingComponent, view);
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
