/*
 * Gives typed access to the welcome screen's root frame, loading image, advertisement image,
 * pager, close image and skip text. All of them are looked up once in the constructor. No
 * variables are bound, so each binding pass only clears the dirty bits, and the views are driven
 * entirely by outside code through these fields.
 */
package com.evtaza.okoildemo.databinding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class WelcomeBinding extends ViewDataBinding {

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final FrameLayout flRoot;

    public final ImageView ivAdv;

    public final ImageView ivClose;

    public final ImageView ivLoading;

    public final TextView tvSkip;

    public final ViewPager viewPager;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills six slots. The root comes from its tag at slot 0, and the other five views come by
        // id at slots 1 to 5, in the order set in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.flRoot = (FrameLayout) bindings[0];

        // Clears the root's binding tag, and only the root's, since it is the only view found by
        // tag.
        this.flRoot.setTag(null);

        this.ivAdv = (ImageView) bindings[2];

        this.ivClose = (ImageView) bindings[4];

        this.ivLoading = (ImageView) bindings[1];

        this.tvSkip = (TextView) bindings[5];

        this.viewPager = (ViewPager) bindings[3];

        setRootTag(root);

        invalidateAll();

    }

    public static WelcomeBinding bind(View root, DataBindingComponent bindingComponent) {

        // Only this layout's tag is accepted, and a null or different tag throws.
        if (!"layout/activity_welcome_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new WelcomeBinding(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Reading and clearing under the lock pairs with the locked write in invalidateAll.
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit and requests a pass. That pass finds nothing to update and just clears
            // the bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_loading, 1);
        sViewsWithIds.put(R.id.iv_adv, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.tv_skip, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
