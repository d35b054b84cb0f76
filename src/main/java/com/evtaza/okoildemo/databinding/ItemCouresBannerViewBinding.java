package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.sylavel.baselibrary.view.banner.BannerView;
import com.evtaza.okoildemo.R;

/**
 * Binds layout item_coures_banner_view, which has no variables. The banner view is only exposed
 * here and is never set by this class.
 */
public class ItemCouresBannerViewBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final BannerView bannerView;
    private final FrameLayout flBanner;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.banner_view, 1);
    }

    public ItemCouresBannerViewBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerView = (BannerView) bindings[1];
        this.flBanner = (FrameLayout) bindings[0];
        this.flBanner.setTag(null);

        a(root);
        markDirty();
    }

    public static ItemCouresBannerViewBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_coures_banner_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouresBannerViewBinding(bindingComponent, view);
    }

    @Override
    protected void b() {
        // There is nothing to bind, so this pass only clears the pending flags.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean c() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markDirty() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps c() reporting pending work until the first pass
            // clears it.
            mDirtyFlags = 0x1L;
        }
        f();
    }
}
