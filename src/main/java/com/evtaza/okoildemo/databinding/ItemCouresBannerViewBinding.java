/*
 * Gives typed access to a banner view and the frame around it in item_coures_banner_view. The
 * layout binds no variables, so executeBindings has nothing to write and only clears the dirty
 * flags. The constructor finds both views, tags the root and calls invalidateAll, which keeps
 * hasPendingBindings true until the first pass runs.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sylavel.baselibrary.view.banner.BannerView;
import com.evtaza.okoildemo.R;

/**
 * Callers configure bannerView directly. setVariable rejects every id.
 */
public class ItemCouresBannerViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final BannerView bannerView;
    private final FrameLayout flBanner;

    private long mDirtyFlags = -1L;

    static {
        // The banner is reached by id in slot 1. Slot 0 is the root frame, which is found through
        // its binding tag and then has that tag cleared.
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    public ItemCouresBannerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerView = (BannerView) bindings[1];
        this.flBanner = (FrameLayout) bindings[0];
        this.flBanner.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemCouresBannerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws instead of being bound.
        if (!"layout/item_coures_banner_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouresBannerViewBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings() reporting pending work until the first pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
