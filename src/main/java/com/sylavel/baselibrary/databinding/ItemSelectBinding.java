/*
 * Binds a two-view item layout, a LinearLayout root holding one TextView, to a String and a click
 * listener. Setters store the value, mark a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits and pushes only the changed values into the
 * TextView. setVariable routes variable ids 12 and 24 into those same setters, so generic and
 * typed callers take the same path. bind() must get a root whose tag marks it as this layout.
 */
package com.sylavel.baselibrary.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    public final TextView textView;
    private final LinearLayout rootLayout;
    private String text;
    private android.view.View.OnClickListener clickListener;

    public ItemSelectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills two slots: index 0 is the root LinearLayout and index 1 the TextView.
        // The null id table means views are found by their tags, which are cleared right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout =  ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.textView =  ((TextView) bindings[1] );
        this.textView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so text and listener are applied once even if no setter is ever
        // called.
        invalidateAll();
    }
    /**
     * Dirty bits: 0x1 text, 0x2 click listener, 0x4 full rebind. Starting at -1 sets every bit, so
     * hasPendingBindings() reports pending work before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x4 instead of OR-ing it in. Both masks in executeBindings(), 0x5 and 0x6, include 0x4, so text
     * and listener are both reapplied.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }



    public static ItemSelectBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check stops a view inflated from another layout from reaching the casts in the
        // constructor.
        if (!"layout/item_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSelectBinding( bindingComponent, view);
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed inside the lock, then applied outside it. A setter that runs
        // after the copy sets a fresh bit, and the next pass picks it up instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x6L) != 0) {
            this.textView.setOnClickListener(clickListener);
        }
        // Example: after only setText the flags are 0x1, so the 0x6 test misses and only the text
        // is pushed. After invalidateAll (0x4) both branches run.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        switch (variableId) {
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 24:
                setText((String) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
