/*
 * Binds one item_card_list row from a CardEntity and a click listener: the card fills three text
 * views and picks two icons, and the listener goes on the root. executeBindings() takes and clears
 * the dirty bits and reads the card only when bit 0x2 or 0x4 is set. It resolves each icon from a
 * pair of drawables and writes the views in two blocks. setVariable() returns false for every id.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.entity.CardEntity;

/**
 * Binding for layout item_card_list. Dirty bits as read in executeBindings(): 0x1 is the click listener, 0x2 is
 * card, and 0x4 forces both blocks. All six views are written, so there is no id map.
 */
public class ItemCardListBinding extends ViewDataBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    private final static SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets all bits until the constructor's invalidateAll() narrows them to 0x4.
     */
    private long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    private final ImageView cardIcon;
    private final TextView cardTitle;
    private final TextView cardSubtitle;
    private final TextView cardNumber;
    private final ImageView checkIcon;
    private View.OnClickListener clickListener;
    private CardEntity card;

    public ItemCardListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, all tagged views, and each one is written by executeBindings().
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.cardIcon = (ImageView)bindings[1];
        this.cardIcon.setTag(null);
        this.cardTitle = (TextView)bindings[2];
        this.cardTitle.setTag(null);
        this.cardSubtitle = (TextView)bindings[3];
        this.cardSubtitle.setTag(null);
        this.cardNumber = (TextView)bindings[4];
        this.cardNumber.setTag(null);
        this.checkIcon = (ImageView)bindings[5];
        this.checkIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in both masks 0x5 and 0x6, so a full pass rewrites everything.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public static ItemCardListBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_card_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCardListBinding(component, view);}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing under the lock keeps bits set during this pass for the next one.
            this.dirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickListener = this.clickListener;
        Drawable cardIconAndroidDrawableIconOilCardCardIconAndroidDrawableIconMoneyCard1 = null;
        java.lang.String cardTitleCardName = null;
        java.lang.String cardSubtitleBalanceLabel = null;
        java.lang.String cardNumberAmountText = null;
        Drawable checkIconAndroidDrawableCbCheckedWhiteCheckIconAndroidDrawableCbUncheckedWhite1 = null;
        boolean oilCard = false;
        final CardEntity card = this.card;
        boolean selected = false;
        // Example: a card whose isOilCard() is true and isSelected() is false resolves
        // icon_oil_card and cb_unchecked_white. Each drawable is loaded with its own image view
        // passed to getDrawableFromResource().
        if ((dirtyFlags & 0x6) != 0) {

            // With a null card the texts stay null and oilCard and selected stay false, so the
            // money-card and unchecked icons are shown.
            if (card != null) {
                // read card.isOilCard()
                oilCard = card.isOilCard();
                // read card.getCardName()
                cardTitleCardName = card.getCardName();
                // read card.getBalanceLabel()
                cardSubtitleBalanceLabel = card.getBalanceLabel();
                // read card.getAmountText()
                cardNumberAmountText = card.getAmountText();
                // read card.isSelected()
                selected = card.isSelected();
            }
            if ((dirtyFlags & 0x6) != 0) {
                if (oilCard) {
                    dirtyFlags |= 0x10;
                }
                else {
                    dirtyFlags |= 0x8;
                }
            }
            if ((dirtyFlags & 0x6) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40;
                }
                else {
                    dirtyFlags |= 0x20;
                }
            }
            // read oilCard ? @drawable/icon_oil_card : @drawable/icon_money_card
            cardIconAndroidDrawableIconOilCardCardIconAndroidDrawableIconMoneyCard1 = oilCard ?
                    getDrawableFromResource(cardIcon, R.drawable.icon_oil_card)
                    : getDrawableFromResource(cardIcon, R.drawable.icon_money_card);
            // read selected ? @drawable/cb_checked_white : @drawable/cb_unchecked_white
            checkIconAndroidDrawableCbCheckedWhiteCheckIconAndroidDrawableCbUncheckedWhite1 = selected ?
                    getDrawableFromResource(checkIcon, R.drawable.cb_checked_white)
                    : getDrawableFromResource(checkIcon, R.drawable.cb_unchecked_white);
        }
        if ((dirtyFlags & 0x5) != 0) {
            // Runs on bit 0x1 or 0x4; the listener is set on the root LinearLayout only.
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Example: flags of 0x2 make 0x2 & 0x5 equal 0 and 0x2 & 0x6 equal 0x2, so the card views
        // are rewritten while the listener stays.
        if ((dirtyFlags & 0x6) != 0) {
            // cardTitle shows the card name, cardSubtitle the balance label and cardNumber the
            // amount text; both icons are written in the same block.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.cardIcon, cardIconAndroidDrawableIconOilCardCardIconAndroidDrawableIconMoneyCard1);
            TextViewBindingAdapter.setText(this.cardTitle, cardTitleCardName);
            TextViewBindingAdapter.setText(this.cardSubtitle, cardSubtitleBalanceLabel);
            TextViewBindingAdapter.setText(this.cardNumber, cardNumberAmountText);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, checkIconAndroidDrawableCbCheckedWhiteCheckIconAndroidDrawableCbUncheckedWhite1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so no variable can be set through this method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
