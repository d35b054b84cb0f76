/*
 * Binds a LinearLayout root that contains a SwitchTextView, exposing the switch view as
 * switchTextView. Nothing in the layout is data-bound, so executeBindings() has no view work and
 * the flags serve only invalidateAll() and hasPendingBindings().
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.index.view.SwitchTextView;

public class ItemIndexSwitchTextViewBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        // switch_text_view is found by id, not by binding tag, and goes into index 1.
        viewsWithIds.put(R.id.switch_text_view, 1);
    }
    // views
    public final SwitchTextView switchTextView;
    private final LinearLayout root;

    public ItemIndexSwitchTextViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Count 2 covers the tagged root at index 0 and the id-mapped child at index 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Unlike the root, this view's tag is not cleared, since it wasn't located through a
        // binding tag.
        this.switchTextView = (SwitchTextView) bindings[1];
        // Here root is the View parameter; the LinearLayout field of the same name is only reached
        // as this.root.
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemIndexSwitchTextViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also lands on this exception, as equals() runs on the literal.
        if (!"layout/item_index_switch_text_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexSwitchTextViewBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings() takes keeps the two consistent.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so each id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
