/*
 * Binds one refuel-cost row from an OilCostEntity. Four strings fill text views, and two booleans
 * control visibility: textCostType is shown when isOilCardType() and layoutExtra when hasOilNum().
 * setItem ORs 0x4 and invalidateAll sets 0x8, and executeBindings acts when mask 0xc matches
 * either, after copying and clearing the flags under the object lock. The row has no click
 * listener, and setVariable accepts only id 4.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

public class OilCostItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, all seven slots hold views whose tags are cleared below.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView textCostDate;
    private final android.widget.TextView textCostType;
    private final android.widget.LinearLayout layoutExtra;
    private final android.widget.TextView textCostAmount;
    private final android.widget.TextView textCostLitres;
    private final android.widget.TextView textCostStation;
    // variables
    private com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public OilCostItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, then the date, type, extra layout, amount, litres and
        // station views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textCostDate = (android.widget.TextView) bindings[1];
        this.textCostDate.setTag(null);
        this.textCostType = (android.widget.TextView) bindings[2];
        this.textCostType.setTag(null);
        this.layoutExtra = (android.widget.LinearLayout) bindings[3];
        this.layoutExtra.setTag(null);
        this.textCostAmount = (android.widget.TextView) bindings[4];
        this.textCostAmount.setTag(null);
        this.textCostLitres = (android.widget.TextView) bindings[5];
        this.textCostLitres.setTag(null);
        this.textCostStation = (android.widget.TextView) bindings[6];
        this.textCostStation.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and 0x4 the item bit; together they form mask 0xc, so
            // either one triggers the item pass.
            dirtyFlags = 0x8L;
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

    public void setItem(com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity item) {
        this.item = item;
        synchronized(this) {
            // Example: setItem on a bound row leaves flags at 0x4. Then 0x4 & 0xc = 0x4, so the
            // next pass rereads every getter.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared atomically, so a setItem mid-pass sets a fresh bit
        // and gets another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults hold for a null item: both booleans stay false, so textCostType and
        // layoutExtra become GONE.
        int textCostTypeAndroidVisibilityVISIBLEViewGONE = 0;
        boolean itemHasOilNum = false;
        java.lang.String itemOilNumDisplay = null;
        java.lang.String itemCostMoneyDisplay = null;
        boolean itemIsOilCardType = false;
        int layoutExtraAndroidVisibilityVISIBLEViewGONE = 0;
        java.lang.String itemCardName = null;
        java.lang.String itemBoughtPriceDisplay = null;
        com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity item = this.item;

        if ((dirtyFlags & 0xcL) != 0) {


                // A null item skips every getter, and the four texts receive null.
                if (item != null) {
                    itemOilNumDisplay = item.getOilNumDisplay();
                    itemCostMoneyDisplay = item.getCostMoneyDisplay();
                    itemHasOilNum = item.hasOilNum();
                    itemIsOilCardType = item.isOilCardType();
                    itemCardName = item.getCardName();
                    itemBoughtPriceDisplay = item.getBoughtPriceDisplay();
                }
            // The 0x10 to 0x80 bits go only into the local copy; the field was zeroed above.
            if((dirtyFlags & 0xcL) != 0) {
                if(itemHasOilNum) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(itemIsOilCardType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Example: isOilCardType() false and hasOilNum() true give textCostType GONE and
                // layoutExtra VISIBLE.
                textCostTypeAndroidVisibilityVISIBLEViewGONE = ((itemIsOilCardType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutExtraAndroidVisibilityVISIBLEViewGONE = ((itemHasOilNum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Sources by view: textCostDate gets getCardName(), textCostAmount getOilNumDisplay(),
            // textCostLitres getBoughtPriceDisplay() and textCostStation getCostMoneyDisplay().
            // textCostType gets only a visibility.
            TextViewBindingAdapter.setText(this.textCostDate, itemCardName);
            this.textCostType.setVisibility(textCostTypeAndroidVisibilityVISIBLEViewGONE);
            this.layoutExtra.setVisibility(layoutExtraAndroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.textCostAmount, itemOilNumDisplay);
            TextViewBindingAdapter.setText(this.textCostLitres, itemBoughtPriceDisplay);
            TextViewBindingAdapter.setText(this.textCostStation, itemCostMoneyDisplay);
        }
    }
    public static OilCostItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with no tag fails too, and the message shows
        // null.
        if (!"layout/item_oil_cost_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OilCostItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; any other id returns false, and a wrong type fails in the cast.
        switch (variableId) {
            case 4:
                setItem((com.evtaza.okoildemo.mine.refuel_record.entity.OilCostEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 passed to super), so false is returned.
        return false;
    }
}
