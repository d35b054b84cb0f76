/*
 * Shows a transfer-market price header: fgwPriceText of a TransferMarketEntity.Price goes into
 * titleText and lowPriceText goes into valueText. setTransferHeader stores the price, sets bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears both
 * bits and rewrites the two texts together when either is set. A third view, gasPriceSummaryText,
 * is only exposed as a public field and is not written by this binding.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;

public class ItemTransferHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the summary view's id at slot 3, so mapBindings finds that view by id even though no
     * expression binds it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_gas_price_summary, 3);
    }

    public final TextView titleText;
    public final TextView gasPriceSummaryText;
    public final TextView valueText;
    // views
    private final LinearLayout rootLayout;
    // variables
    private TransferMarketEntity.Price transferHeader;
    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public ItemTransferHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 2 hold the tagged root, titleText and valueText; slot 3 is the view found by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Its tag is not cleared, because this view is found by id rather than by a binding tag.
        this.gasPriceSummaryText = (TextView) bindings[3];
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2 and a null price, so both texts start empty.
        invalidateAll();
    }

    public static ItemTransferHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws, and the message carries the tag found.
        if (!"layout/item_transfer_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransferHeaderBinding(bindingComponent, view);
    }

    // Whether any change is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTransferHeader(TransferMarketEntity.Price transferHeader) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // sees the new price.
        this.transferHeader = transferHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the id that setVariable maps to the header price.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs mid-pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferHeaderLowPriceText = null;
        java.lang.String transferHeaderFgwPriceText = null;
        TransferMarketEntity.Price transferHeader = this.transferHeader;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null price leaves both strings null, which empties both text views.
                if (transferHeader != null) {
                    // read transferHeader.lowPriceText
                    transferHeaderLowPriceText = transferHeader.getLowPriceText();
                    // read transferHeader.fgwPriceText
                    transferHeaderFgwPriceText = transferHeader.getFgwPriceText();
                }
        }
        // There is no bit for each field, so any change rewrites both texts at once.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, transferHeaderFgwPriceText);
            TextViewBindingAdapter.setText(this.valueText, transferHeaderLowPriceText);
        }
    }

    // Marks everything as changed and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x2 passes the 0x3 mask just as a pending 0x1 would.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is taken; a value that is not a Price throws ClassCastException, and any other
        // id returns false.
        switch (variableId) {
            case 4:
                setTransferHeader((TransferMarketEntity.Price) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this is always false.
        return false;
    }
}
