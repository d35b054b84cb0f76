/*
 * Binds the confirm-to-pay layout to a PayInfoEntity and to one click listener. The entity
 * supplies the station name, oil type, pump number, formatted pay money, an oil card title shown
 * on the switch, and the saved-money text. The same listener is attached to the pay button and to
 * the three payment check boxes. The setters set bits 0x1 (listener) and 0x2 (order),
 * invalidateAll sets 0x4, and executeBindings consumes them in a single pass.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityConfirmToPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	static {
        // Only the station image and the two payment frames are located by id, in slots 12 to 14.
        // Slots 0 to 11 come from layout tags, which is why only those views get setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ci_station, 12);
        sViewsWithIds.put(R.id.fl_wx_pay, 13);
        sViewsWithIds.put(R.id.fl_ali_pay, 14);
    }
    public final Button payButton;
    public final CheckBox wxCheckBox;
    public final CheckBox aliCheckBox;
    public final CheckBox balanceCheckBox;
    public final CircleImageView stationImage;
    private android.view.View.OnClickListener clickListener;
    private PayInfoEntity order;
    public final FrameLayout aliFrame;
    public final FrameLayout wxFrame;
    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView labelText;
    private final TextView hintText;
    public final Switch quickSwitch;
    public final TextView amountText;
    public final TextView payAmountText;
    private long dirtyFlags = -1L;
    
    public ActivityConfirmToPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots in total; the casts below must match the views at these positions.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.payButton = ((Button) bindings[11]);
        this.payButton.setTag(null);
        this.wxCheckBox = ((CheckBox) bindings[10]);
        this.wxCheckBox.setTag(null);
        this.aliCheckBox = ((CheckBox) bindings[6]);
        this.aliCheckBox.setTag(null);
        this.balanceCheckBox = ((CheckBox) bindings[8]);
        this.balanceCheckBox.setTag(null);
        this.stationImage = ((CircleImageView) bindings[12]);
        this.aliFrame = ((FrameLayout) bindings[14]);
        this.wxFrame = ((FrameLayout) bindings[13]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleText = ((TextView) bindings[1]);
        this.titleText.setTag(null);
        this.priceText = ((TextView) bindings[2]);
        this.priceText.setTag(null);
        this.labelText = ((TextView) bindings[3]);
        this.labelText.setTag(null);
        this.hintText = ((TextView) bindings[4]);
        this.hintText.setTag(null);
        this.quickSwitch = ((Switch) bindings[5]);
        this.quickSwitch.setTag(null);
        this.amountText = ((TextView) bindings[9]);
        this.amountText.setTag(null);
        this.payAmountText = ((TextView) bindings[7]);
        this.payAmountText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    
    public static ActivityConfirmToPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before any cast happens.
        if (!"layout/activity_confirm_to_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityConfirmToPayBinding(bindingComponent, view);
    }
    
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Bit 0x1 feeds only the 0x5 mask, so the texts are not recomputed for a listener change.
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setOrder(PayInfoEntity order) {
        this.order = order;
        synchronized(this) {
            // Marks only the order bit, so the listener is not reapplied when only the order
            // changes.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Kept as a Spanned so that any styling built by buildOilCardTitle reaches the switch
        // text.
        Spanned orderOilCardTitle = null;
        java.lang.String orderSaveMoneyCn = null;
        java.lang.String orderPumpNo = null;
        java.lang.String orderStationName = null;
        java.lang.String orderFormatPayMoney = null;
        java.lang.String orderOilTypeCn = null;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        PayInfoEntity order = this.order;
        if ((dirtyFlags & 0x6L) != 0) {

            // A null order leaves every value null, and the texts below become empty.
            if (order != null) {
                orderStationName = order.getStationName();
                orderFormatPayMoney = order.formatPayMoney();
                orderPumpNo = order.getPumpNo();
                orderOilCardTitle = order.buildOilCardTitle();
                orderSaveMoneyCn = order.getSaveMoneyCn();
                orderOilTypeCn = order.getOilTypeCn();
            }
        }
        // 0x5 is the listener bit or the full-rebind bit. A single listener serves all four views,
        // so the view passed to onClick is what tells them apart.
        if ((dirtyFlags & 0x5L) != 0) {

            this.payButton.setOnClickListener(clickListener);
            this.wxCheckBox.setOnClickListener(clickListener);
            this.aliCheckBox.setOnClickListener(clickListener);
            this.balanceCheckBox.setOnClickListener(clickListener);
        }
        // Uses the same 0x6 mask as the computation, so only computed values are written.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, orderStationName);
            TextViewBindingAdapter.setText(this.priceText, orderOilTypeCn);
            TextViewBindingAdapter.setText(this.labelText, orderPumpNo);
            TextViewBindingAdapter.setText(this.hintText, orderFormatPayMoney);
            // Switch extends TextView, so the text adapter sets the switch's label.
            TextViewBindingAdapter.setText(this.quickSwitch, orderOilCardTitle);
            // amountText and payAmountText both receive the same saved-money string.
            TextViewBindingAdapter.setText(this.amountText, orderSaveMoneyCn);
            TextViewBindingAdapter.setText(this.payAmountText, orderSaveMoneyCn);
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
                // 0x4 matches both masks in executeBindings, so the listener and all texts are
                // redone.
                this.dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Routes id 12 to the listener and id 4 to the order; other ids return false, and a
            // value of the wrong type throws ClassCastException.
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setOrder((PayInfoEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The order is not observed, so changes inside it show only after setOrder or
        // invalidateAll.
        return false;
    }
}
