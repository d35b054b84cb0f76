/*
 * Binds a screen whose root LinearLayout holds a single RecyclerView, which is exposed by id for
 * callers to fill. The layout declares no variables, so the cycle of invalidateAll(),
 * hasPendingBindings() and executeBindings() only tracks whether a pass has run since the last
 * invalidation.
 */
package com.evtaza.okoildemo.databinding;

import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;

public class ActivityRefuelHistoryOilCostDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        // The RecyclerView has no binding tag, so it is found by id into slot 1, and its own tag
        // is not cleared.
        sViewsWithIds.put(R.id.recle_oil_cost, 1);
    }

    public final android.support.v7.widget.RecyclerView recleOilCost;
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRefuelHistoryOilCostDetailBinding(DataBindingComponent bindingComponent,
                                                     View root) {
        super(bindingComponent, root, 0);
        // Two slots: the tagged root at 0 and the RecyclerView at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recleOilCost = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRefuelHistoryOilCostDetailBinding bind(View view,
                                                                 DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged one, throws.
        if (!"layout/activity_refuel_history_oil_cost_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuelHistoryOilCostDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending; 4 is the only value set here.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing here depends on data, so a pass only resets the flags to zero, after which hasPendingBindings()
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
