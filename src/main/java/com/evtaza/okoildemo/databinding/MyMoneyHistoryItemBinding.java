package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

/**
 * Binds one PageRow with no click listener. Bits are 0x1 for the item and 0x2 for a full rebind,
 * so mask 0x3 covers both.
 */
public class MyMoneyHistoryItemBinding extends android.a.j  {

    private static final android.a.j.b_2 sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView titleText;
    private final android.widget.TextView valueText;
    private final android.widget.TextView timeText;
    // variables
    private com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecord.PageRow item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public MyMoneyHistoryItemBinding(android.a.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three text views, all tag-cleared below.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        a(root);
        // rebind dirty flags
        markDirty();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void markDirty() {
        synchronized (this) {
            // This assigns 0x2 and replaces any pending item bit. Mask 0x3 still matches, so the
            // item is rebound anyway.
            dirtyFlags = 0x2L;
        }
        f();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecord.PageRow item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        a(4);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecord.PageRow item = this.item;
        java.lang.String cannotBeApplyItemPayMoneyText = null;
        java.lang.String cannotBeApplyItemCtime = null;
        int valueTextColor = 0;
        boolean itemIsIncome = false;
        java.lang.String itemUsageScenarios = null;

        // A null item leaves all three texts null and isIncome false, so the value is shown in
        // black.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemIsIncome = item.isIncome();
                    cannotBeApplyItemCtime = item.getCtime();
                    cannotBeApplyItemPayMoneyText = item.getPayMoneyText();
                    itemUsageScenarios = item.getUsageScenarios();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsIncome) {
                        // These bits go only into the local copy and are gone after this call.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Income picks R.color.primary_red, and everything else, a null item included,
                // picks R.color.black.
                valueTextColor = ((itemIsIncome) ? (android.a.f.a(valueText, R.color.primary_red)) : (android.a.f.a(valueText, R.color.black)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.a.a.c_2.a(this.titleText, itemUsageScenarios);
            android.a.a.c_2.a(this.valueText, cannotBeApplyItemPayMoneyText);
            // The colour is set on every item change through both branches. Setting it only for
            // income would leave red on this view after switching to an expense item.
            this.valueText.setTextColor(valueTextColor);
            android.a.a.c_2.a(this.timeText, cannotBeApplyItemCtime);
        }
    }
    public static MyMoneyHistoryItemBinding bind(View view, android.a.d_2 bindingComponent) {
        if (!"layout/item_my_money_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMoneyHistoryItemBinding(bindingComponent, view);
    }
}
