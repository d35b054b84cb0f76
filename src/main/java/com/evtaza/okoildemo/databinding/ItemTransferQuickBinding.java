/*
 * Fills a quick-transfer row: the transfer price, quantity and remaining-days strings of a
 * RecentTransferListBean go into titleText, amountText and detailText. invalidateAll, called from
 * the constructor, sets bit 0x2 and asks for a rebind. executeBindings takes and clears the bits
 * and rewrites the three texts whenever a bit in the 0x3 mask is set. setVariable accepts no
 * variable id, and no setter here writes the quickTransfer field.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;

public class ItemTransferQuickBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView amountText;
    private final TextView detailText;
    // variables
    private TransferQuickEntity.RecentTransferListBean quickTransfer;
    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public ItemTransferQuickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views: the root at slot 0, then titleText, amountText and detailText at
        // slots 1 to 3, each with its tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, so all three texts are written at once.
        invalidateAll();
    }

    public static ItemTransferQuickBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws, and the message carries the tag found.
        if (!"layout/item_transfer_quick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransferQuickBinding(bindingComponent, view);
    }

    // Whether any change is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so an invalidateAll during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quickTransferTransferNumText = null;
        java.lang.String quickTransferLeftDaysText = null;
        java.lang.String quickTransferTransferPriceText = null;
        TransferQuickEntity.RecentTransferListBean quickTransfer = this.quickTransfer;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all three strings null, which clears the three text views.
                if (quickTransfer != null) {
                    // read quickTransfer.transferNumText
                    quickTransferTransferNumText = quickTransfer.getTransferNumText();
                    // read quickTransfer.leftDaysText
                    quickTransferLeftDaysText = quickTransfer.getLeftDaysText();
                    // read quickTransfer.transferPriceText
                    quickTransferTransferPriceText = quickTransfer.getTransferPriceText();
                }
        }
        // There is no bit for each field, so any pass that gets here rewrites all three texts
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, quickTransferTransferPriceText);
            TextViewBindingAdapter.setText(this.amountText, quickTransferTransferNumText);
            TextViewBindingAdapter.setText(this.detailText, quickTransferLeftDaysText);
        }
    }

    // Marks everything as changed and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 passes the 0x3 mask, so every text is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for every id, so no variable can be set on this binding through this call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
