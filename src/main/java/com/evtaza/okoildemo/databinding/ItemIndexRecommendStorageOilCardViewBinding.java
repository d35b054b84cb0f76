/*
 * Provides the binding for a layout whose root is a RecommendStorageOilCardView, published as
 * storageOilCard. The binding has no variables, so the class only keeps the dirty-flag cycle of
 * invalidate, pass and pending check, all under synchronized(this).
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.index.view.RecommendStorageOilCardView;

public class ItemIndexRecommendStorageOilCardViewBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    public final RecommendStorageOilCardView storageOilCard;

    public ItemIndexRecommendStorageOilCardViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sized for one view, the root at index 0; there are no included layouts and no id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.storageOilCard = (RecommendStorageOilCardView) bindings[0];
        // Removes the tag that mapBindings() used to locate this view.
        this.storageOilCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemIndexRecommendStorageOilCardViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because the literal's equals() is used, a view with no tag gets this exception too.
        if (!"layout/item_index_recommend_storage_oil_card_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIndexRecommendStorageOilCardViewBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites whatever flags were set with 0x1, so hasPendingBindings() is true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No bound expressions; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the same lock that hasPendingBindings() takes means hasPendingBindings() is false after this pass.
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
        // Always false: no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
