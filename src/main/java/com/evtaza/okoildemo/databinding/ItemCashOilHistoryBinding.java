/*
 * Binds one item_cash_oil_history row from a CashOilHistoryEntity into six text views under a root
 * LinearLayout. setItem() stores the entity, sets bit 0x1 and requests a rebind, and
 * invalidateAll() sets 0x2. When either bit is set, executeBindings() takes and clears the bits,
 * reads six strings from the entity and writes all six views together.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.cash_oil.model.CashOilHistoryEntity;

public class ItemCashOilHistoryBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView amountText;
    private final TextView priceText;
    private final TextView statusText;
    private final TextView timeText;
    private final TextView typeText;
    private CashOilHistoryEntity item;

    public ItemCashOilHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, all tagged views: the root and six text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.amountText = (TextView)bindings[2];
        this.amountText.setTag(null);
        this.priceText = (TextView)bindings[3];
        this.priceText.setTag(null);
        this.statusText = (TextView)bindings[4];
        this.statusText.setTag(null);
        this.timeText = (TextView)bindings[5];
        this.timeText.setTag(null);
        this.typeText = (TextView)bindings[6];
        this.typeText.setTag(null);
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
                // 0x2 lies inside the 0x3 mask, so the next pass rewrites all six texts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static ItemCashOilHistoryBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_cash_oil_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCashOilHistoryBinding(component, view);}

    public void setItem(CashOilHistoryEntity item) {
        this.item = item;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // Id 4 is the one setVariable() routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits set by a setter during this pass for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String titleTextSerialNumber = null;
        java.lang.String amountTextOilTypeCn = null;
        java.lang.String priceTextExchangePriceText = null;
        java.lang.String statusTextExchangeTime = null;
        java.lang.String timeTextExchangeAmountText = null;
        java.lang.String typeTextExchangeMoneyText = null;
        final CashOilHistoryEntity item = this.item;
        if ((dirtyFlags & 0x3) != 0) {

            // With a null item all six strings stay null, so every text view is set to null by the
            // writes below.
            if (item != null) {
                // read item.getSerialNumber()
                titleTextSerialNumber = item.getSerialNumber();
                // read item.getOilTypeCn()
                amountTextOilTypeCn = item.getOilTypeCn();
                // read item.getExchangePriceText()
                priceTextExchangePriceText = item.getExchangePriceText();
                // read item.getExchangeTime()
                statusTextExchangeTime = item.getExchangeTime();
                // read item.getExchangeAmountText()
                timeTextExchangeAmountText = item.getExchangeAmountText();
                // read item.getExchangeMoneyText()
                typeTextExchangeMoneyText = item.getExchangeMoneyText();
            }
        }
        // Example: setItem(e) on a clean binding leaves flags at 0x1, and 0x1 & 0x3 is 1, so all
        // six views are rewritten.
        if ((dirtyFlags & 0x3) != 0) {
            // The view names differ from the fields they show: titleText gets the serial number,
            // amountText the oil type, priceText the exchange price, statusText the exchange time,
            // timeText the exchange amount and typeText the exchange money text.
            TextViewBindingAdapter.setText(this.titleText, titleTextSerialNumber);
            TextViewBindingAdapter.setText(this.amountText, amountTextOilTypeCn);
            TextViewBindingAdapter.setText(this.priceText, priceTextExchangePriceText);
            TextViewBindingAdapter.setText(this.statusText, statusTextExchangeTime);
            TextViewBindingAdapter.setText(this.timeText, timeTextExchangeAmountText);
            TextViewBindingAdapter.setText(this.typeText, typeTextExchangeMoneyText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 4 casts the value to CashOilHistoryEntity; other ids return false.
        switch (variableId) {
            case 4:
                setItem((CashOilHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
