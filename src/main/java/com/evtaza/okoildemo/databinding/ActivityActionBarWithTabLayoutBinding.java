/*
 * Binds a layout whose root LinearLayout holds an included action-bar layout and a ViewPager, and
 * exposes both to callers. The constructor maps the view tree once, then invalidateAll() marks
 * this binding dirty, invalidates the included binding too and requests a rebind. The layout
 * declares no variables, so executeBindings() only clears its own flags and forwards to the
 * included binding. Pending state is the union of both bindings.
 */
package com.evtaza.okoildemo.databinding;

import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;

public class ActivityActionBarWithTabLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Three binding slots in total; slot 0, the root, includes the action_bar_with_tab_layout
        // layout, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"action_bar_with_tab_layout"},
                new int[] {1},
                new int[] {R.layout.action_bar_with_tab_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ViewPager has no binding tag, so mapBindings finds it by id and places it in slot 2.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final ActionBarWithTabLayoutBinding
            includedActionBar;
    public final android.support.v4.view.ViewPager viewPager;
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityActionBarWithTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includedActionBar = (ActionBarWithTabLayoutBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a root whose tag names this layout is accepted; any other view, including an untagged
     * one, makes equals fail and the method throw.
     */
    public static ActivityActionBarWithTabLayoutBinding bind(View view,
                                                             DataBindingComponent bindingComponent) {
        if (!"layout/activity_action_bar_with_tab_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActionBarWithTabLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own dirty flags are checked first, under the lock; the included binding
        // is asked only when they are zero.
        boolean pending = true;
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return pending;
            }
        }
        // otherwise pending only if the included action bar still has pending bindings
        if (!includedActionBar.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // Invalidating the included binding as well keeps a full refresh from leaving the action
        // bar stale.
        includedActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expression in this layout depends on data, so the pass only forwards to the included
        // binding.
        includedActionBar.executePendingBindings();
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
