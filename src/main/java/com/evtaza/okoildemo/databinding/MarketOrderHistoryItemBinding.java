/*
 * Binds one order-history row. setItem and setClickListener store a value, OR a bit into
 * dirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock, then pushes only the affected values into the views. Bit 0x1 marks the listener,
 * 0x2 the item and 0x4 a full rebind, so mask 0x5 selects listener work and mask 0x6 selects text
 * work. The constructor locates the views once through mapBindings and ends with invalidateAll, so
 * the first pass refreshes both the listener and the four texts.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class MarketOrderHistoryItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.iv_right is mapped to slot 5 of the bindings array, so mapBindings finds the icon
        // by its id rather than through the slots 0 to 4 whose tags are cleared below.
        sViewsWithIds.put(R.id.iv_right, 5);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView firstText;
    private final android.widget.TextView secondText;
    private final android.widget.TextView thirdText;
    private final android.widget.TextView fourthText;
    public final android.widget.ImageView rightIcon;
    // variables
    private android.view.View.OnClickListener clickListener;
    private com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public MarketOrderHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 to 4 are the texts and 5 is the icon. Each cast below
        // depends on the view type found at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The icon is located by id, so unlike the other views its tag is not cleared.
        this.rightIcon = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (android.widget.TextView) bindings[4];
        this.fourthText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending listener or item bits are replaced by
            // the single full-rebind bit. That bit still satisfies both masks in executeBindings().
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means a pass is still owed; executeBindings resets the field to 0.
        synchronized (this) {
            // Returns true whenever any bit is set, including the 0x4 left by invalidateAll().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR keeps any item or full-rebind bit that is already waiting.
            dirtyFlags |= 0x1L;
        }
        // Id 12 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs while views
        // are being updated sets a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once, so the whole pass uses a single listener and a single item.
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity item = this.item;
        java.lang.String businessNoText = null;
        java.lang.String purchaseNumText = null;
        java.lang.String totalCostText = null;
        java.lang.String dealTime = null;

        // Example: after only setItem the flags are 0x2. Then 0x2 & 0x6 = 0x2, so the texts are
        // read, while 0x2 & 0x5 = 0, so the listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null item the four strings stay null, and the text views are given null.
                if (item != null) {
                    businessNoText = item.getProductName();
                    purchaseNumText = item.getPurchaseNumText();
                    totalCostText = item.getTotalCostText();
                    dealTime = item.getDealTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole row receives the listener, and a null listener is passed on as null.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // firstText gets getProductName() and secondText the deal time; third and fourth show
            // the purchase-count text and the total-cost text.
            TextViewBindingAdapter.setText(this.firstText, businessNoText);
            TextViewBindingAdapter.setText(this.secondText, dealTime);
            TextViewBindingAdapter.setText(this.thirdText, purchaseNumText);
            TextViewBindingAdapter.setText(this.fourthText, totalCostText);
        }
    }
    public static MarketOrderHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with no tag also fails, and the message then
        // shows null.
        if (!"layout/item_market_order_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketOrderHistoryItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 route to the two setters, and any other id returns false. A value of the
        // wrong type fails in the cast with ClassCastException.
        switch (variableId) {
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setItem((com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 observed fields, so there is no field change to react to and
        // false is returned.
        return false;
    }
}
