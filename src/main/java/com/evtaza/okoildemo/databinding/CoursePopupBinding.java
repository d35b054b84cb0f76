/*
 * Binds one shared click listener to a popup's back button and its two option rows. The
 * constructor picks the four views out of the array that mapBindings fills, then calls
 * invalidateAll to mark everything dirty and schedule a bind. setClickListener sets bit 0x1 and
 * asks for another bind; it is reached directly or through setVariable with id 12. executeBindings
 * takes the pending bits under the lock, and when bit 0x1 or the all-bit 0x2 is set it gives the
 * same listener to all three clickable views, so the listener has to tell them apart by the View
 * it receives.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

public class CoursePopupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout firstLayout;
    public final android.widget.LinearLayout secondLayout;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private android.view.View.OnClickListener mClickListener;

    public CoursePopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // With no id table, mapBindings finds the root and the three views by their binding tags
        // and fills a four-slot array; slot 0 is the RelativeLayout root.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backButton = (android.widget.ImageButton) bindings[3];
        this.backButton.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the bind it schedules never sees an unset
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x2 falls inside executeBindings' mask 0x3, so the first
            // bind applies the listener even if setClickListener has never run, and the listener
            // is then null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the listener before setting bit 0x1, so a bind that sees the bit also reads the new
     * value. A null listener is stored and applied like any other and removes the three views'
     * handlers.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this bind sets
            // its bit again for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // all three views get the listener. After invalidateAll they are 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.backButton.setOnClickListener(clickListener);
            this.firstLayout.setOnClickListener(clickListener);
            this.secondLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static CoursePopupBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A null tag or any other tag fails the equals check and throws a RuntimeException instead
        // of binding.
        if (!"layout/popupwindow_coures_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CoursePopupBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted. Any other id returns false, which tells the caller the variable
        // was not taken.
        switch (variableId) {
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
