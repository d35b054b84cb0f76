/*
 * Wraps a row whose root is a HeadlineBannerView, exposing it as a field for callers to fill. It
 * binds no variables, so the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.market_trends.view.HeadlineBannerView;

public class HeadlineBannerItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final HeadlineBannerView banner;
    /**
     * Starts fully set, then the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public HeadlineBannerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The banner is both the root and the only view, held in slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.banner = (com.evtaza.okoildemo.market_trends.view.HeadlineBannerView) bindings[0];
        this.banner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static HeadlineBannerItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag equals this layout's tag string, naming the tag found.
        if (!"layout/item_headline_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadlineBannerItemBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass: with no bound values, no view is written here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the pass that follows it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 exists only so hasPendingBindings reports a pending pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a pass.
        return false;
    }
}
