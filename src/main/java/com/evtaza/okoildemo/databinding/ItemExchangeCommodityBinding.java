/*
 * Shows one commodity row: value text, name and remaining stock from an ExchangeCommodity, whether
 * the points view is visible, and a click listener on the root. Each setter marks its dirty bit
 * under the lock and requests a rebind. executeBindings snapshots and clears the bits. It derives
 * the values only when the item bit 0x2 or the full-rebind bit 0x4 is set, and it writes the
 * listener only when 0x1 or 0x4 is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeCommodity;

/**
 * Binds layout item_exchange_commodity. Dirty bits are 0x1 for the click listener, 0x2 for item,
 * and 0x4 for the full rebind set by invalidateAll.
 */
public class ItemExchangeCommodityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final FrameLayout flCommodity;
    public final ImageView ivCommodity;
    private final LinearLayout llRoot;
    private final TextView tvLabel;
    private final TextView tvName;
    private final TextView tvPoints;
    private final TextView tvStock;
    // variables
    private View.OnClickListener mClickListener;
    private ExchangeCommodity mItem;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 5 and 6 are exposed as fields but never written by executeBindings().
        sViewsWithIds.put(R.id.fl_commodity, 5);
        sViewsWithIds.put(R.id.iv_commodity, 6);
    }

    public ItemExchangeCommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 7 covers slots 0 to 6. Slots 0 to 4 have binding expressions, and the
        // constructor clears their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flCommodity = (FrameLayout) bindings[5];
        this.ivCommodity = (ImageView) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvLabel = (TextView) bindings[3];
        this.tvLabel.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.tvPoints = (TextView) bindings[1];
        this.tvPoints.setTag(null);
        this.tvStock = (TextView) bindings[2];
        this.tvStock.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemExchangeCommodityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_exchange_commodity has this root tag. Any other view
        // throws before the casts run.
        if (!"layout/item_exchange_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExchangeCommodityBinding(bindingComponent, view);
    }

    /**
     * The listener goes only on llRoot, through mask 0x5. 12 is the id that setVariable maps to
     * this setter.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass recompute the texts and the visibility of tvPoints.
     */
    public void setItem(ExchangeCommodity item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and zeroed in one locked step, so a setter that runs during the
            // pass keeps its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.integral_mall.exchange.ExchangeCommodity item = mItem;
        int itemShowPointsVisibility = 0;
        java.lang.String itemLabel = null;
        // Starts as false, so a null item hides tvPoints.
        boolean itemShowPoints = false;
        java.lang.String itemName = null;
        java.lang.String itemStock = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemLabel = item.getGoodsValueText();
                    itemName = item.getGoodsName();
                    itemStock = item.getLeftNum();
                    itemShowPoints = item.isShowPoints();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (itemShowPoints) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // For example, isShowPoints true gives VISIBLE, while false or a null item gives
                // GONE. Only the visibility of tvPoints is set, never its text.
                itemShowPointsVisibility = itemShowPoints ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A null listener removes the root's listener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llRoot.setOnClickListener(clickListener);
        }
        // The visibility and the three texts are written together, so a new item replaces its
        // label, name, stock and points visibility in one pass. A null item writes null text.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvPoints.setVisibility(itemShowPointsVisibility);
            TextViewBindingAdapter.setText(this.tvStock, itemStock);
            TextViewBindingAdapter.setText(this.tvLabel, itemLabel);
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 0x4 instead of ORing it. Both masks include 0x4, so one pass rewrites the whole row.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((ExchangeCommodity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
