/*
 * Drives a single checkbox, which is also the row root, from a gas pump price entry: its checked
 * state follows isAvailable and its label follows the pump number. setItem sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings writes both properties when either bit is in its
 * snapshot.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;

public class GasPumpInfoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final CheckBox checkBox;
    private GasPumpEntity.GasPumpPrice mItem;
    /**
     * All bits set at first; the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1;

    public GasPumpInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot is enough because the checkbox is itself the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // The first pass before any item is set leaves the box unchecked with a null label.
        invalidateAll();
    }

    public static GasPumpInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the tag matches this layout's tag string, quoting the tag it found.
        if (!"layout/item_gas_pump_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GasPumpInfoItemBinding(bindingComponent, view);
    }

    public void setItem(GasPumpEntity.GasPumpPrice Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 lies in the 0x3 mask, so a new item rewrites both checked state and label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under one lock keep a concurrent setItem from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsAvailable = false;
        java.lang.String itemPumpNo = null;
        com.evtaza.okoildemo.refuel.entity.GasPumpEntity.GasPumpPrice item = mItem;


        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves the box unchecked, since itemIsAvailable stays false, and the
                // label null.
                if (item != null) {
                    // read item.isAvailable
                    itemIsAvailable = item.isAvailable();
                    // read item.getPumpNo()
                    itemPumpNo = item.getPumpNo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Checked state is pushed before the text, and each pass resets the box to the item's
            // value, overriding any tap made since the last pass.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsAvailable);
            TextViewBindingAdapter.setText(this.checkBox, itemPumpNo);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits inside the 0x3 mask, so a full refresh rewrites both properties.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted and cast to GasPumpEntity.GasPumpPrice; other ids return false.
        switch (variableId) {
            case 4:
                setItem((GasPumpEntity.GasPumpPrice) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The price entry is not observed, so edits to it need another setItem to show.
        return false;
    }
}
