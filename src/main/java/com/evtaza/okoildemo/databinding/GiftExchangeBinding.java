/*
 * Binds the gift-exchange layout. The constructor takes the root, the confirm button and the
 * coupon editor from a three-slot array. executeBindings attaches the stored click listener to the
 * confirm button whenever setClickListener (bit 0x1) or invalidateAll (bit 0x2) has marked the
 * binding dirty.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evtaza.okoildemo.R;

public class GiftExchangeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Only the coupon editor is located by id; the confirm button and root come from binding
        // tags and get their tags cleared.
        viewsWithIds.put(R.id.edit_Coupon, 2);
    }

    public final Button confirmButton;
    public final EditText couponEdit;
    private final LinearLayout rootLayout;
    private View.OnClickListener clickListener;
    private long dirtyFlags = -1;

    public GiftExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = super.mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.confirmButton = (Button) bindings[1];
        this.confirmButton.setTag(null);
        this.couponEdit = (EditText) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static GiftExchangeBinding bind(View view, DataBindingComponent bindingComponent) {

        Object tag = view.getTag();
        // A root whose tag does not equal this layout string, null included, causes a
        // RuntimeException.
        if (!"layout/activity_gift_exchange_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new GiftExchangeBinding(bindingComponent, view);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 14 is the value setVariable maps to this setter in this class.
        super.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps a listener set during this pass from being
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers both the listener bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        // Setting 0x2 makes the next pass reattach whatever listener is currently stored, even a
        // null one.
        synchronized (this) {
            dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 14:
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
