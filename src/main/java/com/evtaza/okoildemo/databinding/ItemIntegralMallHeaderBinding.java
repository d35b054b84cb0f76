/*
 * Binds a header layout: the constructor collects four linear layouts and a title text, and the
 * two setters store their values, raise their own bit and schedule a rebind. executeBindings()
 * then takes and clears the flags under synchronized(this), gives the listener to three of the
 * layouts and puts the item's getUCoinAmountString() value in the title, each group only when its
 * bit or the all bit is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;

public class ItemIntegralMallHeaderBinding extends ViewDataBinding {
    @SuppressWarnings("hiding")
    private static final ViewDataBinding.IncludedLayouts includes =
            null;
    @SuppressWarnings("hiding")
    private static final SparseIntArray viewsWithIds =
            null;
    // views
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    /**
     * This is the root layout at index 0; executeBindings() never gives it the click listener.
     */
    private final LinearLayout llFourth;
    public final TextView tvTitle;
    // variables
    private View.OnClickListener mClickListener;
    private IntegralMall mItem;

    public ItemIntegralMallHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indices follow the layout's binding tags, not the field names: llThird is 1, tvTitle 2,
        // llFirst 3 and llSecond 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.llFirst = (LinearLayout) bindings[3];
        this.llFirst.setTag(null);
        this.llSecond = (LinearLayout) bindings[4];
        this.llSecond.setTag(null);
        this.llThird = (LinearLayout) bindings[1];
        this.llThird.setTag(null);
        this.llFourth = (LinearLayout) bindings[0];
        this.llFourth.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds an inflated view; its tag must name this layout.
    public static ItemIntegralMallHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_integral_mall_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIntegralMallHeaderBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized(this) {
                // The all bit alone is enough, because both masks in executeBindings() include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x1 feeds only the 0x5 mask, so a new listener never makes the pass re-read the
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(IntegralMall Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the id setVariable() routes to setItem(), as 12 is for setClickListener().
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemUCoinAmountString = null;
        com.evtaza.okoildemo.integral_mall.exchange.IntegralMall item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the string null, and that null is what the title receives.
                if (item != null) {
                    // read item.getUCoinAmountString()
                    itemUCoinAmountString = item.getUCoinAmountString();
                }
        }
        // 0x5 is listener or all; after setItem() alone the flags are 0x2, and 0x2 & 0x5 = 0, so
        // the layouts keep their current listener.
        if ((dirtyFlags & 0x5L) != 0) {

            // One listener instance serves all three layouts, so telling them apart is up to the
            // View it is given.
            this.llFirst.setOnClickListener(clickListener);
            this.llSecond.setOnClickListener(clickListener);
            this.llThird.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemUCoinAmountString);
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
        // A value of the wrong type for id 12 or 4 fails in the cast with ClassCastException;
        // other ids return false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((IntegralMall) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
