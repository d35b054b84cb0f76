/*
 * Fills an expired-history row with nine text values read from an ExpiredHistoryEntity, covering
 * serial number, product, oil type, prices, times, amounts and totals. There is a single bound
 * variable. setItem sets bit 0x1, invalidateAll sets 0x2, and executeBindings rewrites every text
 * when either bit is present in its snapshot of the flags. No view is located by id, so every view
 * in the row carries a binding tag.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.mine.entity.ExpiredHistoryEntity;

public class ExpiredHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means mapBindings fills every slot from binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;
    private final TextView statusText;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView codeText;
    private final TextView nameText;
    private final TextView priceText;
    private final TextView remarkText;
    private final TextView numberText;
    private final TextView timeText;
    private ExpiredHistoryEntity mItem;
    /**
     * Begins with all bits set; the constructor's invalidateAll immediately replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ExpiredHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root layout in slot 0 and the nine texts in slots 1 to 9, in the order
        // read below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.statusText = (android.widget.TextView) bindings[1];
        this.statusText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[3];
        this.dateText.setTag(null);
        this.codeText = (android.widget.TextView) bindings[4];
        this.codeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        this.remarkText = (android.widget.TextView) bindings[7];
        this.remarkText.setTag(null);
        this.numberText = (android.widget.TextView) bindings[8];
        this.numberText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[9];
        this.timeText.setTag(null);
        setRootTag(root);
        // The first rebind is requested here, so the row shows null texts until an item is set.
        invalidateAll();
    }

    public static ExpiredHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this row layout's tag string, throwing with the found
        // tag.
        if (!"layout/item_expired_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExpiredHistoryItemBinding(bindingComponent, view);
    }

    public void setItem(ExpiredHistoryEntity Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is the item's own bit, and it sits inside the 0x3 mask read by
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Id 4 is the id that setVariable maps back to setItem.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing under the lock lets a concurrent setItem set a new bit that
            // survives this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOilAmountText = null;
        java.lang.String itemProductName = null;
        java.lang.String itemPriceMarginText = null;
        java.lang.String itemOilTypeName = null;
        com.evtaza.okoildemo.mine.entity.ExpiredHistoryEntity item = mItem;
        java.lang.String itemSettleTime = null;
        java.lang.String itemDrcOilPriceText = null;
        java.lang.String itemTotalMoneyText = null;
        java.lang.String itemSerialNumber = null;
        java.lang.String itemBuyTime = null;

        // A null item leaves all nine strings null, and each text is still set to null in the step
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

            // All nine getters are called together, so any change to the item refreshes the whole
            // row rather than single fields.
            if (item != null) {
                // read item.getOilAmountText()
                itemOilAmountText = item.getOilAmountText();
                // read item.getProductName()
                itemProductName = item.getProductName();
                // read item.getPriceMarginText()
                itemPriceMarginText = item.getPriceMarginText();
                // read item.getOilTypeName()
                itemOilTypeName = item.getOilTypeName();
                // read item.getSettleTime()
                itemSettleTime = item.getSettleTime();
                // read item.getDrcOilPriceText()
                itemDrcOilPriceText = item.getDrcOilPriceText();
                // read item.getTotalMoneyText()
                itemTotalMoneyText = item.getTotalMoneyText();
                // read item.getSerialNumber()
                itemSerialNumber = item.getSerialNumber();
                // read item.getBuyTime()
                itemBuyTime = item.getBuyTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The view names do not follow the values: statusText shows the serial number,
            // titleText the product name, dateText the oil type, codeText the price text, nameText
            // the margin, priceText the buy time, remarkText the settle time, numberText the oil
            // amount and timeText the total money.
            TextViewBindingAdapter.setText(this.statusText, itemSerialNumber);
            TextViewBindingAdapter.setText(this.titleText, itemProductName);
            TextViewBindingAdapter.setText(this.dateText, itemOilTypeName);
            TextViewBindingAdapter.setText(this.codeText, itemDrcOilPriceText);
            TextViewBindingAdapter.setText(this.nameText, itemPriceMarginText);
            TextViewBindingAdapter.setText(this.priceText, itemBuyTime);
            TextViewBindingAdapter.setText(this.remarkText, itemSettleTime);
            TextViewBindingAdapter.setText(this.numberText, itemOilAmountText);
            TextViewBindingAdapter.setText(this.timeText, itemTotalMoneyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while either the item bit or the refresh bit is still waiting for a pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full refresh rewrites all nine texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 is cast to ExpiredHistoryEntity; any other id returns false and leaves the item
        // unchanged.
        switch (variableId) {
            case 4:
                setItem((ExpiredHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in the item is observed, so mutating it does not update the views by itself.
        return false;
    }
}
