/*
 * Wraps the inflated real-name dialog layout and exposes its logout button, cancel image button,
 * image and content text as typed fields, each looked up once in the constructor. No variables are
 * bound, so a binding pass only clears the dirty bits, and setVariable turns every id away. The
 * static bind method accepts a root view only if it carries this layout's tag.
 */
package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class RealNameDialogBinding extends ViewDataBinding {

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final Button btnLogout;

    public final ImageButton ibCancel;

    public final ImageView imgEnsure;

    public final TextView tvContent;

    private final RelativeLayout rlRoot;

    public RealNameDialogBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // mapBindings walks the tree from root and fills a five-slot array. Slot 0 is the tagged
        // root, and slots 1 to 4 are found by the view ids listed in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);

        this.btnLogout = (Button) bindings[4];


        this.ibCancel = (ImageButton) bindings[1];


        this.imgEnsure = (ImageView) bindings[2];

        this.rlRoot = (RelativeLayout) bindings[0];

        // Clears the binding tag on the root, so only the views stored in the fields stay bound.
        this.rlRoot.setTag(null);

        this.tvContent = (TextView) bindings[3];

        setRootTag(root);

        invalidateAll();

    }

    public static RealNameDialogBinding bind(View root, DataBindingComponent bindingComponent) {

        // The string is compared first, so a null or foreign tag fails the check and throws rather
        // than creating a mismatched binding.
        if (!"layout/dialog_real_name_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new RealNameDialogBinding(bindingComponent, root);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The flags are read and cleared under the same lock the other methods use, so a bit set
        // by another thread is either seen here or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // True from construction until the first binding pass clears the bit set by
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_cancel, 1);
        sViewsWithIds.put(R.id.img_ensure, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.btn_logout, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind from here.
        return false;
    }
}
