/*
 * Binds the item_cash_oil layout, whose root is a single TextView, to one string.
 * executeBindings() takes and clears the dirty bits and writes the text when bit 0x1 or the
 * full-pass bit 0x2 is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ItemCashOilBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final TextView textView;
    private String text;

    public ItemCashOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is itself the only bound view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (TextView)bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is inside the 0x3 mask, so the next pass writes the text.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ItemCashOilBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_cash_oil_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCashOilBinding(component, view);}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits set during this pass for the next.
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        if ((dirtyFlags & 0x3) != 0) {
            // A null text is passed to the adapter as it is.
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false; no variable is accepted here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
