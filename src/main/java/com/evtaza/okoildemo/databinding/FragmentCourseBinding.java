/*
 * Binds the course fragment layout, which has no variables of its own but includes a no-data
 * layout with its own binding. invalidateAll, hasPendingBindings and executeBindings each forward
 * to that child binding, so invalidating, checking or executing this binding also covers the
 * included layout. The title row and pull-to-refresh list are exposed for callers to use directly.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentCourseBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for five slots. The no-data layout is included inside slot 1 (the FrameLayout),
        // and its binding object is stored at slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    public final com.evtaza.okoildemo.databinding.NoDataLayoutBinding noDataLayout;
    public final android.widget.LinearLayout llTitle;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView recyclerView;
    // only the highest bit is used, set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentCourseBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 as the superclass's count of observed fields.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // mapBindings places the included layout's binding object in this slot, not a plain View.
        this.noDataLayout = (com.evtaza.okoildemo.databinding.NoDataLayoutBinding) bindings[2];
        this.llTitle = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentCourseBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        if (!"layout/fragment_course_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentCourseBinding(bindingComponent, view);
    }

    /**
     * Forwards to the included binding so it is refreshed on the same pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        // Pending also when only the included binding has work, even if this binding's flags are
        // zero.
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
        // The flags are cleared but never tested: executing the included layout's bindings is all
        // this pass does.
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
