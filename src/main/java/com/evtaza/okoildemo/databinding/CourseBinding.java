/*
 * Binds the course screen's layout by looking up a root LinearLayout and a NoScrollViewPager in
 * the inflated view tree. bind checks the root's tag before an instance is built. The class has no
 * variables, so setVariable and onFieldChange always return false, and executeBindings only clears
 * the dirty flags. Callers reach the pager through the public viewPager field.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CourseBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the pager's resource id in slot 1 of the array that mapBindings fills. Slot 0 holds
        // the root container, which is found through its tag.
        sViewsWithIds.put(R.id.view_pager, 1);
    }
    // views
    public final com.sylavel.baselibrary.view.NoScrollViewPager viewPager;
    private final android.widget.LinearLayout container;

    /**
     * Starts with every bit set so that a rebind is pending from the start. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CourseBinding(DataBindingComponent bindingComponent, View root) {
         // mapBindings returns 2 slots, one for each view field. The private constructor casts
         // each slot to its view type.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Only the view reached through its tag has the tag cleared. The pager, found by id, keeps
        // its own tag.
        this.container.setTag(null);
        this.viewPager = (com.sylavel.baselibrary.view.NoScrollViewPager) bindings[1];
        setRootTag(root);

        invalidateAll();
    }
    // Reports whether any change still waits to be applied to the views.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static CourseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is null also fails this equals test and throws.
        if (!"layout/activity_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CourseBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
