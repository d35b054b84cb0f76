/*
 * Binds the license plate list layout: a title TextView fed by setTitle, a button fed by
 * setClickListener, and a RecyclerView exposed to the caller. Each setter records a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits and refreshes only what
 * changed: 0x1 is the title, 0x2 the listener, and 0x4, from invalidateAll, refreshes everything.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class ActivityLicensePlateListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the RecyclerView is found by id; the root, title and button come from layout tags
        // in slots 0 to 2.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    public final Button button;
    public final RecyclerView recyclerView;
    // variables
    private String title;
    private View.OnClickListener clickListener;

    private final LinearLayout layoutRoot;
    private final TextView titleText;
    // runtime
    private long dirtyFlags = -1;

    public ActivityLicensePlateListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[2];
        this.button.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // This binding sets nothing on the RecyclerView, so its adapter and layout manager come
        // from the caller.
        this.recyclerView = (RecyclerView) bindings[3];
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
        java.lang.String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x6 matches a listener change or a full pass. For example, setTitle alone leaves
        // 0x1, which matches only the 0x5 title test below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Id 5 is the one setVariable routes here; bit 0x1 limits the next pass to the title text.
     */
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public static ActivityLicensePlateListBinding bind(View view,
            DataBindingComponent bindingComponent) {
        if (!"layout/activity_license_plate_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLicensePlateListBinding(bindingComponent, view);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-pass bit, so the first executeBindings after construction applies both
            // the title and the listener, as null for any not yet set.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a value of the wrong type for id 5 or 12 throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 5:
                setTitle((java.lang.String) variable);
                return true;
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
