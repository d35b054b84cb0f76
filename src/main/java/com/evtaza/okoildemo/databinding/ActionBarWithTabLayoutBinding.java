/*
 * Binds the action bar layout, with a back TextView and a SegmentTabLayout, to typed fields. The
 * layout declares no variables, so a rebind only clears the dirty flags. bind checks the root's
 * tag before building. The constructor finds the views through mapBindings and schedules one
 * initial pass with invalidateAll.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.evtaza.okoildemo.R;

public class ActionBarWithTabLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view found by resource id to its slot in the bindings array; the root is in slot
     * 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_action_bar_back, 1);
        sViewsWithIds.put(R.id.segment_tab_layout, 2);
    }
    // views
    public final SegmentTabLayout segmentTabLayout;
    public final TextView tvActionBarBack;

    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActionBarWithTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 3 is the array length: root, back text and tab layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.segmentTabLayout = (SegmentTabLayout) bindings[2];
        this.tvActionBarBack = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags under one lock, so a flag set from another thread between
            // the read and the reset is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    public static ActionBarWithTabLayoutBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Refuses a view inflated from a different layout; the message shows the tag it found,
        // which is null for an untagged view.
        if (!"layout/action_bar_with_tab_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActionBarWithTabLayoutBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag here and asks for a full pass; hasPendingBindings reports
            // true until executeBindings clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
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
