/*
 * Fills six coupon texts from one CouponEntity. setItem stores the item, and executeBindings later
 * snapshots and clears the dirty flags under the object lock, reads six getters and writes one
 * string into each text view. No value is computed or chosen here, and a null item sends null to
 * all six views. layoutTop is located by id and is never touched by executeBindings.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

/**
 * Binds a CouponEntity with no click listener. setItem sets 0x1 and invalidateAll sets 0x4, and mask
 * 0x5 covers both.
 */
public class NewCouponItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ll_top goes to slot 7, which makes it the one view whose tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ll_top, 7);
    }
    // views
    public final android.widget.TextView textCouponStatus;
    public final android.widget.LinearLayout layoutTop;
    private final android.widget.RelativeLayout layoutRoot;
    private final android.widget.TextView textCouponName;
    private final android.widget.TextView textCouponType;
    private final android.widget.TextView textCouponValue;
    private final android.widget.TextView textCouponRange;
    private final android.widget.TextView textCouponTime;
    // variables
    private com.evtaza.okoildemo.coupon.entity.CouponEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public NewCouponItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 to 6 are the texts and 7 is the top layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Located by id, so no setTag(null) follows.
        this.layoutTop = (android.widget.LinearLayout) bindings[7];
        this.layoutRoot = (android.widget.RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textCouponName = (android.widget.TextView) bindings[1];
        this.textCouponName.setTag(null);
        this.textCouponType = (android.widget.TextView) bindings[2];
        this.textCouponType.setTag(null);
        this.textCouponValue = (android.widget.TextView) bindings[3];
        this.textCouponValue.setTag(null);
        this.textCouponRange = (android.widget.TextView) bindings[4];
        this.textCouponRange.setTag(null);
        this.textCouponTime = (android.widget.TextView) bindings[5];
        this.textCouponTime.setTag(null);
        this.textCouponStatus = (android.widget.TextView) bindings[6];
        this.textCouponStatus.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which does no harm because 0x4 alone satisfies the
            // mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(com.evtaza.okoildemo.coupon.entity.CouponEntity item) {
        this.item = item;
        synchronized(this) {
            // OR keeps a waiting full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setItem arriving mid-pass gets
        // its own pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evtaza.okoildemo.coupon.entity.CouponEntity item = this.item;
        java.lang.String itemSaveMoney = null;
        java.lang.String itemUnit = null;
        java.lang.String itemUseScope = null;
        java.lang.String itemPreferentialTypeCn = null;
        java.lang.String itemUseEndTimeText = null;
        java.lang.String itemThresholdCn = null;

        // All six getters are read together whenever the mask matches, so every text is rewritten
        // even if only one value changed.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item all six strings stay null and are written as null.
                if (item != null) {
                    itemSaveMoney = item.getSaveMoney();
                    itemUnit = item.getUnit();
                    itemUseScope = item.getUseScope();
                    itemPreferentialTypeCn = item.getPreferentialTypeCn();
                    itemUseEndTimeText = item.getUseEndTimeText();
                    itemThresholdCn = item.getThresholdCn();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Sources by view: textCouponName gets getPreferentialTypeCn(), textCouponType
            // getUseEndTimeText(), textCouponValue getSaveMoney(), textCouponRange getUnit(),
            // textCouponTime getThresholdCn() and textCouponStatus getUseScope().
            TextViewBindingAdapter.setText(this.textCouponName, itemPreferentialTypeCn);
            TextViewBindingAdapter.setText(this.textCouponType, itemUseEndTimeText);
            TextViewBindingAdapter.setText(this.textCouponValue, itemSaveMoney);
            TextViewBindingAdapter.setText(this.textCouponRange, itemUnit);
            TextViewBindingAdapter.setText(this.textCouponTime, itemThresholdCn);
            TextViewBindingAdapter.setText(this.textCouponStatus, itemUseScope);
        }
    }
    public static NewCouponItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with no tag fails too, and the message shows
        // null.
        if (!"layout/item_new_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewCouponItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; other ids return false, and a value of the wrong type fails in the
        // cast.
        switch (variableId) {
            case 4:
                setItem((com.evtaza.okoildemo.coupon.entity.CouponEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so false is returned.
        return false;
    }
}
