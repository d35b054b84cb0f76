/*
 * Renders one coupon row from a CouponEntity. It sets the texts, text colours that depend on
 * whether the coupon is usable, a watermark image chosen by the used state, and a watermark frame
 * whose visibility is controlled separately. Each setter marks its dirty bit under the lock and
 * requests a rebind. executeBindings snapshots and clears the bits, computes every value for each
 * dirty group first, and then writes the views group by group. Item values share mask 0x9, the
 * visible flag uses 0xc and the listener uses 0xa, so calling one setter leaves the other groups'
 * views untouched.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;

/**
 * Binds layout item_coupon to a CouponEntity, a nullable visibility flag and a click listener.
 * Dirty bits are 0x1 for item, 0x2 for the click listener, 0x4 for visible, and 0x8 for the full
 * rebind set by invalidateAll.
 */
public class ItemCouponBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Reached by id through slot 9. executeBindings never writes to it.
     */
    public final LinearLayout llTop;
    private final RelativeLayout rlRoot;
    public final TextView tvCouponTag;
    private final TextView tvLimit;
    private final TextView tvPrice;
    private final TextView tvTitle;
    private final TextView tvUnit;
    private final TextView tvValidity;
    private final FrameLayout flWatermark;
    private final ImageView ivWatermark;
    // variables
    private View.OnClickListener mClickListener;
    /**
     * Controls only flWatermark. ivWatermark's visibility comes from the item.
     */
    private Boolean mVisible;
    private CouponEntity mItem;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x8 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Only llTop is reached by id. Slots 0 to 8 have binding expressions, and the constructor
        // clears their tags.
        sViewsWithIds.put(R.id.ll_top, 9);
    }

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 10 covers slots 0 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llTop = (LinearLayout) bindings[9];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCouponTag = (TextView) bindings[6];
        this.tvCouponTag.setTag(null);
        this.tvLimit = (TextView) bindings[5];
        this.tvLimit.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvUnit = (TextView) bindings[4];
        this.tvUnit.setTag(null);
        this.tvValidity = (TextView) bindings[1];
        this.tvValidity.setTag(null);
        this.flWatermark = (FrameLayout) bindings[7];
        this.flWatermark.setTag(null);
        this.ivWatermark = (ImageView) bindings[8];
        this.ivWatermark.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_coupon has this root tag. Any other view throws before
        // the casts in the constructor run.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }

    /**
     * The listener goes on rlRoot, the row's root view. Mask 0xa reapplies it on the next pass.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * null is accepted here, and executeBindings() treats it as VISIBLE.
     */
    public void setVisible(Boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 18 is this layout's id for visible, the same id setVariable maps back to this setter.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Bit 0x1 makes the next pass, through mask 0x9, redo every item text, every colour and the
     * watermark image.
     */
    public void setItem(CouponEntity item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together, so a setter that runs during this pass keeps
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemValueNum = null;
        int itemAvailableTitleColor = 0;
        int itemAvailableLimitColor = 0;
        java.lang.String itemMinUnit = null;
        int itemAvailableCouponTagColor = 0;
        Drawable itemUsedWatermark = null;
        java.lang.String itemDetail = null;
        java.lang.String itemTagName = null;
        java.lang.String itemTimeRemaining = null;
        int itemShowWatermarkVisibility = 0;
        int itemAvailableUnitColor = 0;
        int itemAvailableValidityColor = 0;
        CouponEntity item = mItem;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String itemDescText = null;
        java.lang.Boolean visible = mVisible;
        int itemAvailablePriceColor = 0;

        // For example, an item that is usable, not used and not unusable gives: watermark GONE,
        // price and unit in primary_red, validity in text_color_3, title, limit and tag in
        // text_color_6, and the expired drawable set on the hidden watermark.
        if ((dirtyFlags & 0x9L) != 0) {
            boolean itemShowWatermark;
            boolean itemAvailable;
            boolean itemUsed;
            if (item != null) {
                itemValueNum = item.getSaveMoney();
                itemMinUnit = item.getUnit();
                itemDetail = item.getUseScope();
                itemShowWatermark = item.isNotUsable();
                itemAvailable = item.isUsable();
                itemUsed = item.isUsed();
                itemTagName = item.getPreferentialTypeCn();
                itemTimeRemaining = item.getUseEndTimeText();
                itemDescText = item.getThresholdCn();

            } else {
                itemUsed = false;
                itemShowWatermark = false;
                itemAvailable = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemShowWatermark) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemAvailable) {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x20000L | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x10000L | 0x40000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemUsed) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Watermark visibility follows isNotUsable, not isUsed. isUsed only chooses which
            // drawable is shown.
            itemShowWatermarkVisibility = itemShowWatermark ? android.view.View.VISIBLE : android.view.View.GONE;
            // Each colour is looked up through its own view, which supplies the context for the
            // resource.
            itemAvailableTitleColor = itemAvailable ? getColorFromResource(tvTitle, R.color.text_color_6) : getColorFromResource(tvTitle, R.color.text_color_a);
            itemAvailableLimitColor = itemAvailable ? getColorFromResource(tvLimit, R.color.text_color_6) : getColorFromResource(tvLimit, R.color.text_color_a);
            itemAvailableCouponTagColor = itemAvailable ? getColorFromResource(tvCouponTag, R.color.text_color_6) : getColorFromResource(tvCouponTag, R.color.text_color_a);
            itemAvailableUnitColor = itemAvailable ? getColorFromResource(tvUnit, R.color.primary_red) : getColorFromResource(tvUnit, R.color.text_color_a);
            itemAvailableValidityColor = itemAvailable ? getColorFromResource(tvValidity, R.color.text_color_3) : getColorFromResource(tvValidity, R.color.text_color_a);
            itemAvailablePriceColor = itemAvailable ? getColorFromResource(tvPrice, R.color.primary_red) : getColorFromResource(tvPrice, R.color.text_color_a);
            // A used coupon gets the used watermark. Every other case, including a null item, gets
            // the expired one.
            itemUsedWatermark = itemUsed ? getDrawableFromResource(ivWatermark, R.drawable.watermark_coupon_used)
                    : getDrawableFromResource(ivWatermark, R.drawable.watermark_coupon_expired);
        }
        int visibleVisibility;
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (visible != null && visible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // null and true both give VISIBLE, and only false gives GONE. For example,
            // setVisible(false) sets 0x4, mask 0xc matches, and flWatermark becomes GONE while
            // ivWatermark keeps its item-driven visibility.
            if (visible != null) {
                visibleVisibility = visible.booleanValue() ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                visibleVisibility = android.view.View.VISIBLE;
            }
        } else {
            // When group 0xc is clean this default is never applied, because the write below
            // checks the same mask.
            visibleVisibility = android.view.View.VISIBLE;
        }
        // 0xa is the listener bit or the full rebind. A null listener removes the row's listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rlRoot.setOnClickListener(clickListener);
        }
        // Every item-driven text, colour and image is written in the same block, so a new item
        // never shows new text with old colours.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvValidity, itemTagName);
            this.tvValidity.setTextColor(itemAvailableValidityColor);
            TextViewBindingAdapter.setText(this.tvTitle, itemTimeRemaining);
            this.tvTitle.setTextColor(itemAvailableTitleColor);
            TextViewBindingAdapter.setText(this.tvPrice, itemValueNum);
            this.tvPrice.setTextColor(itemAvailablePriceColor);
            TextViewBindingAdapter.setText(this.tvUnit, itemMinUnit);
            this.tvUnit.setTextColor(itemAvailableUnitColor);
            TextViewBindingAdapter.setText(this.tvLimit, itemDescText);
            this.tvLimit.setTextColor(itemAvailableLimitColor);
            // The image and its visibility are set in the same pass, so a visible watermark always
            // shows the drawable for the current used state.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivWatermark, itemUsedWatermark);
            this.ivWatermark.setVisibility(itemShowWatermarkVisibility);
            TextViewBindingAdapter.setText(this.tvCouponTag, itemDetail);
            this.tvCouponTag.setTextColor(itemAvailableCouponTagColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.flWatermark.setVisibility(visibleVisibility);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns 0x8 instead of ORing it. 0x8 falls inside masks 0x9, 0xa and 0xc, so one pass
     * redraws the whole row.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 18:
                setVisible((Boolean) variable);
                return true;
            case 4:
                setItem((CouponEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
