/*
 * Binds one gift-card row whose item drives two panels. layoutFirst is shown and layoutExpired
 * hidden when isUnused() is true, and the reverse otherwise, while the icon drawable switches on
 * isUsed(). The same four item strings fill both a summary set of text views (slots 11 to 14) and
 * a detail set (slots 3 to 6). Setters OR 0x1 (listener) or 0x2 (item) into dirtyFlags and request
 * a rebind, and invalidateAll sets 0x4. executeBindings snapshots and clears the flags, then
 * applies listener work under mask 0x5 and item work under mask 0x6.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class MyGiftItemBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With sViewsWithIds null, every one of the sixteen slots filled by mapBindings holds a
        // view whose tag is cleared in the constructor.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.LinearLayout layoutFirst;
    private final android.widget.LinearLayout layoutSecond;
    private final android.widget.TextView textGiftName;
    private final android.widget.TextView textGiftTime;
    private final android.widget.TextView textGiftAmount;
    private final android.widget.TextView textGiftStatus;
    private final android.widget.ImageView iconGift;
    private final android.widget.LinearLayout layoutDetail;
    private final android.widget.TextView textDetailName;
    private final android.widget.TextView textDetailTime;
    private final android.widget.TextView textDetailAmount;
    private final android.widget.TextView textDetailStatus;
    /**
     * Public, unlike most views here; both action texts also receive the shared click listener in
     * executeBindings.
     */
    public final android.widget.TextView textActionFirst;
    public final android.widget.TextView textActionSecond;
    private final android.widget.FrameLayout layoutExpired;
    // variables
    private android.view.View.OnClickListener clickListener;
    private com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity item;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    public MyGiftItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots are not in field order. Slots 10 to 15 hold the summary panel, and slots 2 to 9
        // hold the detail panel, the two action texts and the expired overlay. Each cast below
        // must match the view type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutFirst = (android.widget.LinearLayout) bindings[1];
        this.layoutFirst.setTag(null);
        this.layoutSecond = (android.widget.LinearLayout) bindings[10];
        this.layoutSecond.setTag(null);
        this.textGiftName = (android.widget.TextView) bindings[11];
        this.textGiftName.setTag(null);
        this.textGiftTime = (android.widget.TextView) bindings[12];
        this.textGiftTime.setTag(null);
        this.textGiftAmount = (android.widget.TextView) bindings[13];
        this.textGiftAmount.setTag(null);
        this.textGiftStatus = (android.widget.TextView) bindings[14];
        this.textGiftStatus.setTag(null);
        this.iconGift = (android.widget.ImageView) bindings[15];
        this.iconGift.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[2];
        this.layoutDetail.setTag(null);
        this.textDetailName = (android.widget.TextView) bindings[3];
        this.textDetailName.setTag(null);
        this.textDetailTime = (android.widget.TextView) bindings[4];
        this.textDetailTime.setTag(null);
        this.textDetailAmount = (android.widget.TextView) bindings[5];
        this.textDetailAmount.setTag(null);
        this.textDetailStatus = (android.widget.TextView) bindings[6];
        this.textDetailStatus.setTag(null);
        this.layoutExpired = (android.widget.FrameLayout) bindings[9];
        this.layoutExpired.setTag(null);
        this.textActionFirst = (android.widget.TextView) bindings[7];
        this.textActionFirst.setTag(null);
        this.textActionSecond = (android.widget.TextView) bindings[8];
        this.textActionSecond.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Resets the dirty flags to their initial state and requests a rebind.
     */
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x4 and drops other pending bits; both masks in executeBindings() still match it.
            dirtyFlags = 0x4L;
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

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR keeps any pending item or full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        // Id 12 matches the id that setVariable routes to setClickListener, and id 4 below matches
        // setItem.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItem(com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setter called during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemCardMoneyCn = null;
        // These defaults apply when item is null: both booleans stay false, so layoutFirst becomes
        // GONE, layoutExpired becomes VISIBLE and the expire drawable is chosen.
        boolean itemIsUnused = false;
        android.graphics.drawable.Drawable iconGiftAndroidDrawableIconGiftActivationIconGiftAndroidDrawableIconGiftExpire = null;
        java.lang.String itemTotalMoneyText = null;
        boolean itemIsUsed = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity item = this.item;
        java.lang.String itemExpireText = null;
        java.lang.String itemGiftCardName = null;
        int layoutFirstAndroidVisibilityVISIBLEViewGONE = 0;
        int layoutExpiredAndroidVisibilityGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x6L) != 0) {


                // With a null item no getter runs, and the strings passed to the views stay null.
                if (item != null) {
                    itemCardMoneyCn = item.getCardMoneyCn();
                    itemTotalMoneyText = item.getTotalMoney();
                    itemExpireText = item.getExpireTime();
                    itemIsUnused = item.isUnused();
                    itemGiftCardName = item.getGiftCardName();
                    itemIsUsed = item.isUsed();
                }
            // These ORs change only the local copy; the field was already zeroed above, so they do
            // not affect hasPendingBindings().
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsUnused) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsUsed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // Example: isUnused() true gives layoutFirst VISIBLE and layoutExpired GONE, and
                // false gives the opposite. Exactly one of the two panels is visible after each
                // item pass.
                layoutFirstAndroidVisibilityVISIBLEViewGONE = ((itemIsUnused) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                layoutExpiredAndroidVisibilityGONEViewVISIBLE = ((itemIsUnused) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // isUsed() true picks icon_gift_activation and anything else picks
                // icon_gift_expire. The drawable is resolved through iconGift.
                iconGiftAndroidDrawableIconGiftActivationIconGiftAndroidDrawableIconGiftExpire = ((itemIsUsed) ? (getDrawableFromResource(iconGift, R.drawable.icon_gift_activation)) : (getDrawableFromResource(iconGift, R.drawable.icon_gift_expire)));
        }
        // The listener pass runs for 0x1 or 0x4. After setItem alone (0x2), the four views keep
        // their previous listener.
        if ((dirtyFlags & 0x5L) != 0) {

            // One listener serves four views, so a handler has to tell them apart by the clicked
            // view. The root, layoutFirst and layoutExpired get no listener here.
            this.layoutSecond.setOnClickListener(clickListener);
            this.layoutDetail.setOnClickListener(clickListener);
            this.textActionFirst.setOnClickListener(clickListener);
            this.textActionSecond.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutFirst.setVisibility(layoutFirstAndroidVisibilityVISIBLEViewGONE);
            // Summary texts: textGiftName gets the gift card name, textGiftTime gets
            // getTotalMoney(), textGiftAmount gets getExpireTime() and textGiftStatus gets
            // getCardMoneyCn(). The detail texts below repeat the same four values in the same
            // order.
            TextViewBindingAdapter.setText(this.textGiftName, itemGiftCardName);
            TextViewBindingAdapter.setText(this.textGiftTime, itemTotalMoneyText);
            TextViewBindingAdapter.setText(this.textGiftAmount, itemExpireText);
            TextViewBindingAdapter.setText(this.textGiftStatus, itemCardMoneyCn);
            // The drawable is set on every item pass, because both branches of the choice above
            // yield one.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconGift, iconGiftAndroidDrawableIconGiftActivationIconGiftAndroidDrawableIconGiftExpire);
            TextViewBindingAdapter.setText(this.textDetailName, itemGiftCardName);
            TextViewBindingAdapter.setText(this.textDetailTime, itemTotalMoneyText);
            TextViewBindingAdapter.setText(this.textDetailAmount, itemExpireText);
            TextViewBindingAdapter.setText(this.textDetailStatus, itemCardMoneyCn);
            this.layoutExpired.setVisibility(layoutExpiredAndroidVisibilityGONEViewVISIBLE);
        }
    }
    public static MyGiftItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view without a tag also fails, and the message shows
        // null.
        if (!"layout/item_my_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyGiftItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 route to the two setters, and any other id returns false. A wrong type
        // fails in the cast with ClassCastException.
        switch (variableId) {
            case 12:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setItem((com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity) variable);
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
