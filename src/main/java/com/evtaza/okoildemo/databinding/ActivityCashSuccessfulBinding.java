/*
 * Binds the cash-successful layout to one CashSuccessfulEntity, copying five strings from its
 * getters into five private text views. setCashOrder stores the entity and sets bit 0x2, and
 * invalidateAll sets bit 0x4. executeBindings reads and clears the bits under the lock, then
 * copies the strings into the views. The views stay private, so their text changes only by passing
 * a new entity or invalidating.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;

public class ActivityCashSuccessfulBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        // No view is reached by id alone; all six slots are found through their layout tags.
        sViewsWithIds = null;
    }
    private CashSuccessfulEntity cashOrder;
    private final TextView statusText;
    private final TextView timeText;
    private final TextView payTypeText;
    private final TextView amountText;
    private final TextView cashText;
    private final LinearLayout rootLayout;
    /**
     * Bit 0x2 marks the entity and bit 0x4 a full rebind; the constructor's invalidateAll
     * overwrites the initial all-ones value.
     */
    private long dirtyFlags = -1L;
    
    public ActivityCashSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root LinearLayout, and 1 to 5 are the text views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.statusText = ((TextView) bindings[1]);
        this.statusText.setTag(null);
        this.timeText = ((TextView) bindings[2]);
        this.timeText.setTag(null);
        this.payTypeText = ((TextView) bindings[3]);
        this.payTypeText.setTag(null);
        this.amountText = ((TextView) bindings[4]);
        this.amountText.setTag(null);
        this.cashText = ((TextView) bindings[5]);
        this.cashText.setTag(null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ActivityCashSuccessfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws, so only the root of this layout is accepted.
        if (!"layout/activity_cash_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCashSuccessfulBinding(bindingComponent, view);
    }
    
    public void setCashOrder(CashSuccessfulEntity cashOrder) {
        this.cashOrder = cashOrder;
        synchronized(this) {
            // Keeps earlier pending bits; nothing reaches the views until executeBindings runs.
            this.dirtyFlags |= 0x2L;
        }
        // 4 is the id that setVariable maps to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These locals stay null when the entity is null, so the views below are then given null
        // text and show nothing.
        String cashOrderTime = null;
        String cashOrderPayAmountText = null;
        String cashOrderAmountText = null;
        String cashOrderSerialNumber = null;
        String cashOrderExchangeMoneyText = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CashSuccessfulEntity cashOrder = this.cashOrder;

        // 0x6 is the entity bit 0x2 or the full-rebind bit 0x4; either one alone triggers the
        // reads.
        if ((dirtyFlags & 0x6L) != 0) {

            if (cashOrder != null) {
                cashOrderTime = cashOrder.getExchangeTime();
                cashOrderSerialNumber = cashOrder.getSerialNumber();
                cashOrderAmountText = cashOrder.getExchangeAmountText();
                cashOrderPayAmountText = cashOrder.getLeftAmountText();
                cashOrderExchangeMoneyText = cashOrder.getExchangeMoneyText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each view gets the value paired with it here: statusText gets the exchange money
            // text, timeText the amount text, payTypeText the left amount, amountText the serial
            // number and cashText the exchange time.
            TextViewBindingAdapter.setText(this.statusText, cashOrderExchangeMoneyText);
            TextViewBindingAdapter.setText(this.timeText, cashOrderAmountText);
            TextViewBindingAdapter.setText(this.payTypeText, cashOrderPayAmountText);
            TextViewBindingAdapter.setText(this.amountText, cashOrderSerialNumber);
            TextViewBindingAdapter.setText(this.cashText, cashOrderTime);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 selects every binding, because each check in executeBindings
                // includes that bit.
                this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                // A value that is not a CashSuccessfulEntity throws ClassCastException; other ids
                // fall through to false.
                setCashOrder((CashSuccessfulEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is held as a plain reference, not observed, so changes made inside it only
        // show after setCashOrder or invalidateAll.
        return false;
    }
}
