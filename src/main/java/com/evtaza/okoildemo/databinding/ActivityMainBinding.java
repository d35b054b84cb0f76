/*
 * Binds the main layout's five views, found by their ids, to typed fields: a top view, a content
 * FrameLayout, a tab FrameLayout, a TabChooser tab bar and a test TextView. The layout declares no
 * variables, so setVariable rejects every id and executeBindings only clears the dirty flags.
 * Callers work with the views directly.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.view.tablayout.TabChooser;

public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 1 to 5; slot 0 is the root layout, which has no id entry here.
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.lf_tab_layout, 3);
        sViewsWithIds.put(R.id.tab_bar, 4);
        sViewsWithIds.put(R.id.tv_test, 5);
    }
    // views
    public final FrameLayout flContainer;
    public final FrameLayout lfTabLayout;
    public final TabChooser tabBar;
    public final TextView tvTest;
    public final View viewTop;

    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus the five id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flContainer = (FrameLayout) bindings[2];
        this.lfTabLayout = (FrameLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the other views are located by id.
        this.rootLayout.setTag(null);
        this.tabBar = (TabChooser) bindings[4];
        this.tvTest = (TextView) bindings[5];
        this.viewTop = (View) bindings[1];
        setRootTag(root);
        this.invalidateAll();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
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
    public static ActivityMainBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // Throws before any view is cast if the root's tag differs, including when the tag is
        // null.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single full-pass bit; hasPendingBindings stays true until executeBindings resets
            // it.
            dirtyFlags = 0x1L;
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
