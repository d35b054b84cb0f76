/*
 * Binds the invoice-title layout, which holds a separate NoDataLayoutBinding inside its content
 * frame. The only variable is a click listener for the submit button. setClickListener raises bit
 * 0x2, while invalidateAll raises 0x8 and also invalidates the included binding. executeBindings
 * applies the listener when either bit is set and then runs the included binding's pending work,
 * and hasPendingBindings reports work in either binding.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

public class InvoiceTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Inside the view at slot 1, the layout_no_data include is bound as its own binding object
        // and stored at slot 3.
        includes.setIncludes(1, new String[]{"layout_no_data"}, new int[]{3}, new int[]{R.layout.layout_no_data});
        viewsWithIds = new SparseIntArray();
        // The recycler view is found by id at slot 4; slots 0 to 2 are tag-located and get their
        // tags cleared.
        viewsWithIds.put(R.id.recycler_view, 4);
    }

    public final Button submitButton;
    public final NoDataLayoutBinding noDataLayout;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private final FrameLayout contentFrame;
    private View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public InvoiceTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        // Slot 3 holds the included binding object rather than a View, hence the cast to
        // NoDataLayoutBinding.
        this.noDataLayout = (NoDataLayoutBinding) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static InvoiceTitleBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        if (!"layout/activity_invoice_title_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new InvoiceTitleBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // This class uses 0x2 for the listener, not 0x1, and the mask in executeBindings is
            // built to match.
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0xa is 0x2 (listener) plus 0x8 (invalidateAll).
        if ((dirtyFlags & 0xaL) != 0) {
            this.submitButton.setOnClickListener(clickListener);
        }
        // Runs on every pass, after this binding's own step and whether or not any bit was set, so
        // the included layout's updates are applied together with this one.
        this.noDataLayout.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, since it only asks the included binding about its
        // own state.
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Invalidating the included binding as well makes a full refresh cover both layouts.
        noDataLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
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
