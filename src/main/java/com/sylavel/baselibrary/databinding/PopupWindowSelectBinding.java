/*
 * Holds references to the views of a popup layout: a root LinearLayout, a RecyclerView, a cancel
 * TextView and a cancel View. The layout declares no variables, so the dirty-flag cycle only
 * clears its bits and pushes nothing. Callers work directly with the public view fields. bind()
 * accepts only a root tagged for this layout.
 */
package com.sylavel.baselibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.R;

public class PopupWindowSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the array from mapBindings; the slot numbers here must match the
     * indexes read in the constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.view_cancel, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.tv_cancel, 3);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView cancelText;
    public final View cancelView;

    public PopupWindowSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: slot 0 holds the root, found by tag, and slots 1 to 3 hold the id-mapped
        // views. Only the root has its tag cleared, because the others are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.recyclerView = ((RecyclerView) bindings[2]);
        this.cancelText = ((TextView) bindings[3]);
        this.cancelView = ((View) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }


    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    public static PopupWindowSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/popup_window_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowSelectBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Zeroing the flags is what lets hasPendingBindings report
        // false after the first pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
