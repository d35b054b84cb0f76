/*
 * Shows one withdrawal history entry: its date, amount, status and serial-number texts, all read
 * from the item entity. setItem stores the item, sets bit 0x1 and asks for a rebind; it is reached
 * directly or through setVariable with id 4. invalidateAll sets the all-bit 0x2. executeBindings
 * reads the four strings only when a pending bit falls in mask 0x3 and the item is non-null, then
 * writes all four texts, so a null item leaves each text set to null.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class WithdrawHistoryItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the root and the four texts are found by binding tag, and each tag is
     * cleared once its view is captured.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout cardLayout;
    private final android.widget.TextView dateText;
    private final android.widget.TextView amountText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView noteText;
    // variables
    private com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity mItem;

    public WithdrawHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root at slot 0 and the texts at 1 to 4 in the order date, amount,
        // status, note.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[2];
        this.amountText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[3];
        this.statusText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first bind writes all four texts even with no
            // item yet, which leaves them null.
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
     * Stores the item before setting bit 0x1, so a bind that sees the bit reads the new entry.
     * Passing null is accepted and empties the texts on the next bind.
     */
    public void setItem(com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means an item set during this bind raises its bit
            // again for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemNote = null;
        java.lang.String itemAmount = null;
        java.lang.String itemStatus = null;

        // Both conditions must hold. With flags 0x1 and a null item the strings stay null, yet the
        // next block still runs and writes null to every text.
        if (((dirtyFlags & 0x3L) != 0) && (item != null)) {



                // read item.getFormattedAmount()
                itemAmount = item.getFormattedAmount();
                // read item.getStatusText()
                itemStatus = item.getStatusText();
                // read item.getSerialNumberText()
                itemNote = item.getSerialNumberText();
                // read item.getExportFormatTime()
                itemDate = item.getExportFormatTime();

        }
        // Example: setItem(entry) gives 0x1, and 0x1 & 0x3 is nonzero, so all four texts are
        // rewritten from that entry together and never from two different items.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, itemAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, itemStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, itemNote);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static WithdrawHistoryItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A view with a missing or different tag throws a RuntimeException.
        if (!"layout/item_withdraw_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawHistoryItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted. Its value is cast to the entity type, so any other type throws a
        // ClassCastException, and every other id returns false.
        switch (variableId) {
            case 4:
                setItem((com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
