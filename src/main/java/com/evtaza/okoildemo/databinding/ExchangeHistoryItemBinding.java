/*
 * Fills one exchange-history row from an ExchangeHistory item: four text views get the item's
 * remark, coin-amount text, created time and Chinese status string. setItem stores the item, sets
 * bit 0x1 and requests a rebind. invalidateAll sets bit 0x2, and executeBindings rewrites all four
 * texts whenever either bit is present. The icon is located only so callers can reach it and is
 * never written here.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeHistory;

public class ExchangeHistoryItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the icon, which has no bound value, slot 5 in the mapped view array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivIcon;
    public final LinearLayout layoutRoot;
    private final TextView titleText;
    private final TextView dateText;
    private final TextView pointsText;
    public final TextView valueText;
    private ExchangeHistory mItem;
    /**
     * Every bit is set at first, but the constructor's invalidateAll overwrites this with 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.iv_icon, 5);
    }

    public ExchangeHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Gathers six views: the root and four texts by their binding tags in slots 0 to 4, and
        // the icon by id in slot 5.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[5];
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.pointsText = (android.widget.TextView) bindings[3];
        this.pointsText.setTag(null);
        // valueText is public, unlike the other three texts, so callers can adjust it directly
        // after binding.
        this.valueText = (android.widget.TextView) bindings[4];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ExchangeHistoryItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view's tag matches this row layout's tag string, reporting the
        // tag it found.
        if (!"layout/item_exchange_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ExchangeHistoryItemBinding(bindingComponent, view);
    }

    public void setItem(ExchangeHistory Item) {
        this.mItem = Item;
        synchronized (this) {
            // Setting the bit under the lock pairs with the locked snapshot in executeBindings, so
            // the item change is not lost if a pass is running.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together, so a setItem arriving mid-pass leaves a new bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStatusCn = null;
        java.lang.String itemCreatedTime = null;
        com.evtaza.okoildemo.integral_mall.exchange.ExchangeHistory item = mItem;
        java.lang.String itemUCoinAmountText = null;
        java.lang.String itemRemark = null;

        // Mask 0x3 means a new item or a full refresh; with a null item every string stays null
        // and each text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.statusCn
                    itemStatusCn = item.getStatusCn();
                    // read item.createdTime
                    itemCreatedTime = item.getCreatedTime();
                    // read item.getUCoinAmountText()
                    itemUCoinAmountText = item.getUCoinAmountText();
                    // read item.remark
                    itemRemark = item.getRemark();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text takes a value whose name differs from its own: titleText gets the remark,
            // dateText the coin-amount text, pointsText the created time and valueText the status.
            TextViewBindingAdapter.setText(this.titleText, itemRemark);
            TextViewBindingAdapter.setText(this.dateText, itemUCoinAmountText);
            TextViewBindingAdapter.setText(this.pointsText, itemCreatedTime);
            TextViewBindingAdapter.setText(this.valueText, itemStatusCn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, item or full refresh, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which lies inside the 0x3 mask, so the next pass
            // rewrites all four texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted, casting the value to ExchangeHistory; a value of another type
        // throws ClassCastException.
        switch (variableId) {
            case 4:
                setItem((ExchangeHistory) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is read as a plain value, so changes inside it need a new setItem or
        // invalidateAll to reach the views.
        return false;
    }
}
