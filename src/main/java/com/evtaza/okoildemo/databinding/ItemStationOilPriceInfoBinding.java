/*
 * Binds one oil-price row to a StationEntity.PriceInfo. setOilPriceInfo stores the entity, sets
 * bit 0x1 and requests a rebind. executeBindings() takes and clears the flags, reads three strings
 * from the entity and writes them to three text views. invalidateAll(), called from the
 * constructor, sets 0x2 so that the first pass writes all three views even before any info is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.station.entity.StationEntity;

public class ItemStationOilPriceInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private StationEntity.PriceInfo mOilPriceInfo;
    private final LinearLayout rootLayout;
    private final TextView tvOilName;
    private final TextView tvOilPrice;
    private final TextView tvOilUnit;

    public ItemStationOilPriceInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root and the three text views, and each has its tag cleared once it
        // is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOilName = (TextView) bindings[1];
        this.tvOilName.setTag(null);
        this.tvOilPrice = (TextView) bindings[2];
        this.tvOilPrice.setTag(null);
        this.tvOilUnit = (TextView) bindings[3];
        this.tvOilUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Rejects any root whose tag is not this layout's, and throws a RuntimeException that names
     * the tag.
     */
    public static ItemStationOilPriceInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_station_oil_price_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStationOilPriceInfoBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the first pass clears or fills all three texts.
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

    public void setOilPriceInfo(StationEntity.PriceInfo OilPriceInfo) {
        // The field is stored before the bit is set under the lock, so the next executeBindings() that sees 0x1
        // reads this value.
        this.mOilPriceInfo = OilPriceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step; a setter racing with executeBindings() leaves its bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        String oilPriceInfoPriceString = null;
        String oilPriceInfoOilDescString = null;
        String oilPriceInfoOilNameString = null;
        final StationEntity.PriceInfo oilPriceInfo = mOilPriceInfo;

        // A null entity leaves all three strings null, and the views are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            if (oilPriceInfo != null) {
                // read oilPriceInfo.fgwPrice
                oilPriceInfoPriceString = oilPriceInfo.getFgwPrice();
                // read oilPriceInfo.oilTypeCn
                oilPriceInfoOilDescString = oilPriceInfo.getOilTypeCn();
                // read oilPriceInfo.settlePriceFormatted
                oilPriceInfoOilNameString = oilPriceInfo.getSettlePriceFormatted();

            }
        }
        // The local names do not match what they hold. tvOilName gets the Chinese oil type,
        // tvOilPrice gets the formatted settle price (held in oilPriceInfoOilNameString) and
        // tvOilUnit gets the fgw price.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOilName, oilPriceInfoOilDescString);
            TextViewBindingAdapter.setText(this.tvOilPrice, oilPriceInfoOilNameString);
            TextViewBindingAdapter.setText(this.tvOilUnit, oilPriceInfoPriceString);
        }
    }

    /**
     * Only id 4 maps to a setter; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setOilPriceInfo((StationEntity.PriceInfo) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
