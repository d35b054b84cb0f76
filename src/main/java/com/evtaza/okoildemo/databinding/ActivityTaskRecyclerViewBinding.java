/*
 * Binds a layout that holds a pull-to-refresh recycler view and an included no-data layout inside
 * a frame. It declares no variables, so its only binding work is keeping the included layout's
 * binding in step. The constructor maps the views into four slots and then calls invalidateAll,
 * which marks a full rebind here and forwards the invalidation to the included binding.
 * hasPendingBindings and executeBindings likewise check and drive the included binding after this
 * binding's own flags.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.evtaza.okoildemo.R;

public class ActivityTaskRecyclerViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    public final NoDataLayoutBinding noDataLayout;
    public final PullToRefreshRecyclerView recyclerView;
    private final FrameLayout frameLayout;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 2.
     */
    private long dirtyFlags = -1L;

    public ActivityTaskRecyclerViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.noDataLayout = (NoDataLayoutBinding) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.recyclerView = (PullToRefreshRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and the included binding is invalidated too so both
            // refresh together.
            this.dirtyFlags = 2L;
        }
        this.noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is still pending if only the included layout has work left.
        return this.noDataLayout.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Swapping the flags out under the lock keeps any flag set during this pass for the next
        // rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Running the included binding here refreshes the no-data view in the same pass.
        this.noDataLayout.executePendingBindings();
    }

    public static ActivityTaskRecyclerViewBinding bind(View view, DataBindingComponent component) {
        // Any other root tag, including null, throws instead of binding the wrong layout.
        if ("layout/activity_task_recycler_view_0".equals(view.getTag())) {
            return new ActivityTaskRecyclerViewBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // There are four slots: 0 is the root, 1 the frame, 2 the included layout's binding and 3
        // the recycler view. The include is declared inside the view in slot 1, and its binding
        // lands in slot 2.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"layout_no_data"}, new int[]{2}, new int[]{R.layout.layout_no_data});
        viewIdMap = new SparseIntArray();
        // The recycler view carries no binding tag, so mapBindings finds it by id and stores it in
        // slot 3.
        viewIdMap.put(R.id.recycler_view, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
