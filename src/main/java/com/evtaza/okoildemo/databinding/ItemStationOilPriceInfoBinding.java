package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.station.entity.StationEntity;

/**
 * Binding for one oil price row. Bit 0x1 is the price info and 0x2 the initial pass.
 */
public class ItemStationOilPriceInfoBinding extends android.a.j {

    private static final android.a.j.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    private StationEntity.PriceInfo mOilPriceInfo;
    private final LinearLayout rootLayout;
    private final TextView tvOilName;
    private final TextView tvOilPrice;
    private final TextView tvOilUnit;

    public ItemStationOilPriceInfoBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 views, all bound; slot 0 is the root and 1..3 the three text views.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOilName = (TextView) bindings[1];
        this.tvOilName.setTag(null);
        this.tvOilPrice = (TextView) bindings[2];
        this.tvOilPrice.setTag(null);
        this.tvOilUnit = (TextView) bindings[3];
        this.tvOilUnit.setTag(null);
        a(root);
        initDirtyFlags();
    }

    public static ItemStationOilPriceInfoBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_station_oil_price_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStationOilPriceInfoBinding(bindingComponent, view);
    }

    public void initDirtyFlags() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the first pass fills all three text views before
            // any setter call.
            mDirtyFlags = 0x2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setOilPriceInfo(StationEntity.PriceInfo OilPriceInfo) {
        // The field is stored before the bit is set under the lock, so the next b() that sees 0x1
        // reads this value.
        this.mOilPriceInfo = OilPriceInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step; a setter racing with b() leaves its bit for the
            // following pass.
            mDirtyFlags = 0;
        }
        String oilPriceInfoPriceString = null;
        String oilPriceInfoOilDescString = null;
        String oilPriceInfoOilNameString = null;
        final StationEntity.PriceInfo oilPriceInfo = mOilPriceInfo;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null price info passes null to all three text views.
            if (oilPriceInfo != null) {
                // read oilPriceInfo.price
                oilPriceInfoPriceString = oilPriceInfo.getPrice();
                // read oilPriceInfo.oilDesc
                oilPriceInfoOilDescString = oilPriceInfo.getOilDesc();
                // read oilPriceInfo.oilName
                oilPriceInfoOilNameString = oilPriceInfo.getOilName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.a.a.c_2.a(this.tvOilName, oilPriceInfoOilDescString);
            android.a.a.c_2.a(this.tvOilPrice, oilPriceInfoOilNameString);
            android.a.a.c_2.a(this.tvOilUnit, oilPriceInfoPriceString);
        }
    }
}
