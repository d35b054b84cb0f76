/*
 * Binds one money-history row from a RowsBean through a single variable. setItem ORs 0x1 into
 * dirtyFlags, invalidateAll sets 0x2, and executeBindings acts when either bit is present (mask
 * 0x3). Three texts show the usage scenario, the pay amount and the time. The amount's color comes
 * from isIncome(): primary_red for income, black otherwise. Flags are snapshotted and cleared
 * under the object lock before the views change, so a setItem during a pass schedules another
 * pass.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class MyMoneyHistoryItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With both tables null, no view is located by id, and each of the four slots holds a view
        // whose tag is cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    private final android.widget.TextView titleText;
    private final android.widget.TextView valueText;
    private final android.widget.TextView timeText;
    // variables
    private com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecordBean.RowsBean item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public MyMoneyHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root layout, then the title, value and time texts.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.valueText = (android.widget.TextView) bindings[2];
        this.valueText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Here 0x1 belongs to setItem, so 0x2 is the full-rebind bit; both lie inside mask
            // 0x3.
            dirtyFlags = 0x2L;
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

    public void setItem(com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecordBean.RowsBean item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 4 is the only id that setVariable accepts for this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecordBean.RowsBean item = this.item;
        java.lang.String cannotBeApplyItemPayMoneyText = null;
        java.lang.String cannotBeApplyItemCtime = null;
        // A color of 0 is never applied, because setTextColor sits under the same mask as the code
        // that computes the color.
        int valueTextColor = 0;
        boolean itemIsIncome = false;
        java.lang.String itemUsageScenarios = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves itemIsIncome false, so the value text turns black and the
                // three texts receive null.
                if (item != null) {
                    itemIsIncome = item.isIncome();
                    cannotBeApplyItemCtime = item.getCtime();
                    cannotBeApplyItemPayMoneyText = item.getPayMoneyText();
                    itemUsageScenarios = item.getUsageScenarios();
                }
            // These bits go only into the local copy; the field was zeroed above.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsIncome) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Colors are resolved through valueText. Example: isIncome() true gives
                // R.color.primary_red, and false gives R.color.black.
                valueTextColor = ((itemIsIncome) ? (getColorFromResource(valueText, R.color.primary_red)) : (getColorFromResource(valueText, R.color.black)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemUsageScenarios);
            TextViewBindingAdapter.setText(this.valueText, cannotBeApplyItemPayMoneyText);
            // Both branches set a color, so a row that showed income and then gets an expense item
            // goes back to black.
            this.valueText.setTextColor(valueTextColor);
            TextViewBindingAdapter.setText(this.timeText, cannotBeApplyItemCtime);
        }
    }
    public static MyMoneyHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a missing tag also throws, with null in the message.
        if (!"layout/item_my_money_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMoneyHistoryItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is handled; other ids return false, and a wrong type fails in the cast.
        switch (variableId) {
            case 4:
                setItem((com.evtaza.okoildemo.myholdoil.Mymoney.MyStationHistoryEntity.PageRecordBean.RowsBean) variable);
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
