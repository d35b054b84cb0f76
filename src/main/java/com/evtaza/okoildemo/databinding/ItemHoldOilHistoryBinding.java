/*
 * Binds one history row. The constructor takes six views from the inflated layout, and the two
 * setters store their value and schedule a rebind. executeBindings() later takes and clears
 * mDirtyFlags under synchronized(this), reads the item's four strings, and writes the text views
 * and mainLayout's click listener, each only when its group is dirty. invalidateAll() and
 * hasPendingBindings() use the same lock on the same flags.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;

/**
 * Holds the views of one hold-oil history row and fills them from the item and the click listener.
 * Each setter raises one bit in mDirtyFlags, and executeBindings() applies only the groups whose bits are set.
 */
public class ItemHoldOilHistoryBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            new SparseIntArray();
    static {
        // iv_right is found by id rather than by binding tag, so it fills index 5 and the
        // constructor leaves its tag alone.
        viewsWithIds.put(R.id.iv_right, 5);
    }
    // views
    public final ImageView ivRight;
    private final RelativeLayout mainLayout;
    private final TextView tvFirst;
    private final TextView tvSecond;
    private final TextView tvThird;
    private final TextView tvFourth;
    // variables
    private View.OnClickListener mClickListener;
    private HoldOilHistoryEntity mItem;

    public ItemHoldOilHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 sizes the array for indices 0 to 5; each cast below assumes the layout puts
        // that view type at that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.ivRight = (ImageView) bindings[5];
        this.mainLayout = (RelativeLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.tvFirst = (TextView) bindings[1];
        this.tvFirst.setTag(null);
        this.tvSecond = (TextView) bindings[2];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) bindings[3];
        this.tvThird.setTag(null);
        this.tvFourth = (TextView) bindings[4];
        this.tvFourth.setTag(null);
        setRootTag(root);
        // Makes the first pass apply both groups even if neither setter is ever called.
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemHoldOilHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals() is called on the literal, a null tag reaches this exception instead of
        // a NullPointerException.
        if (!"layout/item_hold_oil_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHoldOilHistoryBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. The all bit alone is
                // enough, because every mask in executeBindings() includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The field is written before the flag, so the pass that later sees the flag also sees the new
     * listener; null is passed straight through to setOnClickListener().
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the id that setVariable() routes back to this setter, as 4 is for setItem().
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(HoldOilHistoryEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step means a setter that runs after this raises a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemOrderDealTime = null;
        com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity item = mItem;
        java.lang.String itemProductName = null;
        java.lang.String itemPurchaseTotalAmountText = null;
        java.lang.String itemOrderMoneyText = null;

        // 0x6 is item or all. setItem() alone leaves 0x2, which passes here but gives 0x2 & 0x5 =
        // 0 below, so the listener is not re-applied.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the four locals stay null and are handed to setText() as null.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.purchaseTotalAmountText
                    itemPurchaseTotalAmountText = item.getPurchaseTotalAmountText();
                    // read item.orderMoneyText
                    itemOrderMoneyText = item.getOrderMoneyText();
                    // read item.orderDealTime
                    itemOrderDealTime = item.getOrderDealTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mainLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvFirst, itemProductName);
            TextViewBindingAdapter.setText(this.tvSecond, itemOrderDealTime);
            TextViewBindingAdapter.setText(this.tvThird, itemPurchaseTotalAmountText);
            TextViewBindingAdapter.setText(this.tvFourth, itemOrderMoneyText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids this layout doesn't declare return false; a known id with an object of the wrong
        // type throws ClassCastException in the cast.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((HoldOilHistoryEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super declares no observable fields, so no field change is ever handled.
        return false;
    }
}
