/*
 * Binds the recycler-view fragment layout, which has no variables but includes a no-data layout at
 * its root. Each lifecycle call (invalidateAll, hasPendingBindings, executeBindings) is forwarded
 * to the included binding, so work on this binding covers the child too. The pull-to-refresh list
 * is resolved by id and exposed for callers.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentRecyclerViewBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for three slots. The no-data layout is included directly under the root
        // FrameLayout at slot 0, and its binding is stored at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_no_data"}, new int[]{1}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView recyclerView;
    public final com.evtaza.okoildemo.databinding.NoDataLayoutBinding noDataLayout;
    // only the highest bit is used, set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the superclass's count of observed fields, although onFieldChange ignores
        // every change.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[2];
        // Slot 1 holds the included layout's binding object, as set up in the static include
        // table.
        this.noDataLayout = (com.evtaza.okoildemo.databinding.NoDataLayoutBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentRecyclerViewBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_recycler_view_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentRecyclerViewBinding(bindingComponent, view);
    }

    /**
     * Forwards to the included binding so both are refreshed on the next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included one has work.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but not tested; running the included binding is the whole pass.
        noDataLayout.executePendingBindings();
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
