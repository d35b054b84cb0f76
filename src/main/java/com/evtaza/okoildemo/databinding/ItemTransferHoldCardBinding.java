/*
 * Binds one held-card item, a frame of 21 views, to a HoldCardEntity and a click listener. The
 * card's strings fill six text views and the button, five display flags each show or hide views,
 * and the transferable flag sets text colors, the badge background, which of two view groups is
 * visible, and whether the root frame is clickable. setClickListener sets bit 0x1, setHoldCard bit
 * 0x2 and invalidateAll bit 0x4, and each asks for a rebind. executeBindings takes and clears the
 * bits, redoes every card-driven view under mask 0x6, and reapplies the click handler under mask
 * 0x7.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;

public class ItemTransferHoldCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout rootFrame;
    private final TextView titleText;
    private final TextView priceText;
    private final TextView amountText;
    private final TextView feeText;
    private final LinearLayout detailsLayout;
    private final TextView labelText;
    private final TextView valueText;
    private final TextView statusText;
    private final Button actionButton;
    private final TextView noticeText;
    private final View divider;
    private final TextView badgeText;
    private final ImageView iconView;
    private final TextView hintText;
    private final TextView rateText;
    private final TextView balanceText;
    private final TextView limitText;
    private final TextView networkText;
    private final TextView feeLabelText;
    private final TextView timeText;
    // variables
    private View.OnClickListener clickListener;
    private HoldCardEntity holdCard;
    // bit set of pending changes
    private long mDirtyFlags = -1L;

    public ItemTransferHoldCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Finds 21 tagged views: rootFrame at slot 0 and the rest at the slots cast below; all 21
        // have their binding tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.priceText = (TextView) bindings[10];
        this.priceText.setTag(null);
        this.amountText = (TextView) bindings[11];
        this.amountText.setTag(null);
        this.feeText = (TextView) bindings[12];
        this.feeText.setTag(null);
        this.detailsLayout = (LinearLayout) bindings[13];
        this.detailsLayout.setTag(null);
        this.labelText = (TextView) bindings[14];
        this.labelText.setTag(null);
        this.valueText = (TextView) bindings[15];
        this.valueText.setTag(null);
        this.statusText = (TextView) bindings[16];
        this.statusText.setTag(null);
        this.actionButton = (Button) bindings[17];
        this.actionButton.setTag(null);
        this.noticeText = (TextView) bindings[18];
        this.noticeText.setTag(null);
        this.divider = (View) bindings[19];
        this.divider.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeText.setTag(null);
        this.iconView = (ImageView) bindings[20];
        this.iconView.setTag(null);
        this.hintText = (TextView) bindings[3];
        this.hintText.setTag(null);
        this.rateText = (TextView) bindings[4];
        this.rateText.setTag(null);
        this.balanceText = (TextView) bindings[5];
        this.balanceText.setTag(null);
        this.limitText = (TextView) bindings[6];
        this.limitText.setTag(null);
        this.networkText = (TextView) bindings[7];
        this.networkText.setTag(null);
        this.feeLabelText = (TextView) bindings[8];
        this.feeLabelText.setTag(null);
        this.timeText = (TextView) bindings[9];
        this.timeText.setTag(null);
        setRootTag(root);
        // Before any setter runs, the first pass sees a null card and listener: texts empty,
        // detailsLayout shown, and divider, iconView, labelText, valueText, statusText,
        // actionButton, noticeText and hintText hidden.
        invalidateAll();
    }

    public static ItemTransferHoldCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag throws, and the message carries the tag found.
        if (!"layout/item_transfer_hold_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTransferHoldCardBinding(bindingComponent, view);
    }

    // Whether any change is still waiting to be applied.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from construction until the first pass and again after
            // each setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x1 passes mask 0x7 but not 0x6, so a new listener only reapplies the click handler
        // and leaves texts, colors and visibility alone.
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 12 is the id that setVariable maps to the listener.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setHoldCard(HoldCardEntity holdCard) {
        // Bit 0x2 passes both masks, so a new card rewrites every view and the click handler.
        this.holdCard = holdCard;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 4 is the id that setVariable maps to the card.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the bits in one locked step, so a setter that runs during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holdCardProductName = null;
        int amountTextColor = 0;
        java.lang.String holdCardOilTypeLabel = null;
        int titleTextColor = 0;
        int holdCardDisplayTimeGONE = 0;
        int holdCardDisplayTotalGONE = 0;
        int networkTextColor = 0;
        java.lang.String holdCardPriceText = null;
        Drawable badgeTextBackground = null;
        java.lang.String holdCardPriceSummary = null;
        int holdCardDisplayStatusVISIBLEGONE = 0;
        int feeLabelTextColor = 0;
        java.lang.String holdCardLeftDays = null;
        java.lang.String holdCardAvailableOilText = null;
        int priceTextColor = 0;
        boolean holdCardTransferable = false;
        int holdCardTransferableGONEVISIBLE = 0;
        java.lang.String holdCardGasAmountSummary = null;
        int feeTextColor = 0;
        int limitTextColor = 0;
        java.lang.String holdCardButtonText = null;
        // The listener and, below, the card are read from their fields once, so the whole pass
        // works from one pair of values.
        View.OnClickListener clickListener = this.clickListener;
        int holdCardTransferableVISIBLEGONE = 0;
        int holdCardDisplayButtonGONE = 0;
        int holdCardDisplayCountdownGONE = 0;
        int rateTextColor = 0;
        int timeTextColor = 0;
        HoldCardEntity holdCard = this.holdCard;
        int balanceTextColor = 0;
        // Declared without a value: both branches of the 0x7 test below assign it, which Java's
        // definite-assignment rule needs before the read in the click-handler step.
        boolean holdCardNotTransferable;

        // Any bit enters here, the listener-only bit included, because the clickable flag needs
        // the card's transferable value.
        if ((dirtyFlags & 0x7L) != 0) {

                // Only a card change or invalidate-all reads the strings and the five display
                // flags.
                if ((dirtyFlags & 0x6L) != 0) {
                        boolean holdCardDisplayStatus = false;
                        boolean holdCardDisplayButton = false;
                        boolean holdCardDisplayTotal = false;
                        boolean holdCardDisplayCountdown = false;
                        boolean holdCardDisplayTime = false;

                        // With a null card every string stays null and every display flag stays
                        // false, so each flag-driven view ends up GONE.
                        if (holdCard != null) {
                            // read holdCard.productName
                            holdCardProductName = holdCard.getProductName();
                            // read holdCard.oilTypeLabel
                            holdCardOilTypeLabel = holdCard.getOilTypeLabel();
                            // read holdCard.displayStatus
                            holdCardDisplayStatus = holdCard.isDisplayStatus();
                            // read holdCard.priceText
                            holdCardPriceText = holdCard.getPriceText();
                            // read holdCard.priceSummary
                            holdCardPriceSummary = holdCard.getPriceSummary();
                            // read holdCard.displayButton
                            holdCardDisplayButton = holdCard.isDisplayButton();
                            // read holdCard.leftDays
                            holdCardLeftDays = holdCard.getLeftDays();
                            // read holdCard.availableOilText
                            holdCardAvailableOilText = holdCard.getAvailableOilText();
                            // read holdCard.displayTotal
                            holdCardDisplayTotal = holdCard.isDisplayTotal();
                            // read holdCard.gasAmountSummary
                            holdCardGasAmountSummary = holdCard.getGasAmountSummary();
                            // read holdCard.displayCountdown
                            holdCardDisplayCountdown = holdCard.isDisplayCountdown();
                            // read holdCard.buttonText
                            holdCardButtonText = holdCard.getButtonText();
                            // read holdCard.displayTime
                            holdCardDisplayTime = holdCard.isDisplayTime();
                        }

                        if ((dirtyFlags & 0x6L) != 0) {
                            if (holdCardDisplayStatus) {
                                dirtyFlags |= 0x10000L;
                            }
                            else {
                                dirtyFlags |= 0x8000L;
                            }
                        }
                        if ((dirtyFlags & 0x6L) != 0) {
                            if (holdCardDisplayButton) {
                                dirtyFlags |= 0x40000000L;
                            }
                            else {
                                dirtyFlags |= 0x20000000L;
                            }
                        }
                        if ((dirtyFlags & 0x6L) != 0) {
                            if (holdCardDisplayTotal) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }
                        if ((dirtyFlags & 0x6L) != 0) {
                            if (holdCardDisplayCountdown) {
                                dirtyFlags |= 0x100000000L;
                            }
                            else {
                                dirtyFlags |= 0x80000000L;
                            }
                        }
                        if ((dirtyFlags & 0x6L) != 0) {
                            if (holdCardDisplayTime) {
                                dirtyFlags |= 0x100L;
                            }
                            else {
                                dirtyFlags |= 0x80L;
                            }
                        }

                        // read holdCard.displayStatus ? View.VISIBLE : View.GONE
                        holdCardDisplayStatusVISIBLEGONE = holdCardDisplayStatus ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read holdCard.displayButton ? View.VISIBLE : View.GONE
                        holdCardDisplayButtonGONE = holdCardDisplayButton ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read holdCard.displayTotal ? View.VISIBLE : View.GONE
                        holdCardDisplayTotalGONE = holdCardDisplayTotal ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read holdCard.displayCountdown ? View.VISIBLE : View.GONE
                        holdCardDisplayCountdownGONE = holdCardDisplayCountdown ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read holdCard.displayTime ? View.VISIBLE : View.GONE
                        holdCardDisplayTimeGONE = holdCardDisplayTime ? android.view.View.VISIBLE : android.view.View.GONE;
                }

                // Read under mask 0x7 rather than 0x6, so a change to the listener alone still
                // gets the current transferable value; a null card leaves it false.
                if (holdCard != null) {
                    // read holdCard.transferable
                    holdCardTransferable = holdCard.isTransferable();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (holdCardTransferable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (holdCardTransferable) {
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }

                // Transferable true gives text_color_9 to every recolored view and the gray badge;
                // false gives primary_blue to amount, network, fee label, price, rate and balance,
                // text_color_6 to fee, limit and time, text_color_3 to the title, and the
                // gradual-blue badge.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    amountTextColor = holdCardTransferable ? getColorFromResource(amountText, R.color.text_color_9) : getColorFromResource(amountText, R.color.primary_blue);
                    // read holdCard.transferable ? @color/text_color_9 : @color/text_color_3
                    titleTextColor = holdCardTransferable ? getColorFromResource(titleText, R.color.text_color_9) : getColorFromResource(titleText, R.color.text_color_3);
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    networkTextColor = holdCardTransferable ? getColorFromResource(networkText, R.color.text_color_9) : getColorFromResource(networkText, R.color.primary_blue);
                    // read holdCard.transferable ? @drawable/bg_round_10dp_gray : @drawable/bg_round_10dp_gradual_blue
                    badgeTextBackground = holdCardTransferable ? getDrawableFromResource(badgeText, R.drawable.bg_round_10dp_gray) : getDrawableFromResource(badgeText, R.drawable.bg_round_10dp_gradual_blue);
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    feeLabelTextColor = holdCardTransferable ? getColorFromResource(feeLabelText, R.color.text_color_9) : getColorFromResource(feeLabelText, R.color.primary_blue);
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    priceTextColor = holdCardTransferable ? getColorFromResource(priceText, R.color.text_color_9) : getColorFromResource(priceText, R.color.primary_blue);
                    // read holdCard.transferable ? View.GONE : View.VISIBLE
                    holdCardTransferableGONEVISIBLE = holdCardTransferable ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read holdCard.transferable ? @color/text_color_9 : @color/text_color_6
                    feeTextColor = holdCardTransferable ? getColorFromResource(feeText, R.color.text_color_9) : getColorFromResource(feeText, R.color.text_color_6);
                    // read holdCard.transferable ? @color/text_color_9 : @color/text_color_6
                    limitTextColor = holdCardTransferable ? getColorFromResource(limitText, R.color.text_color_9) : getColorFromResource(limitText, R.color.text_color_6);
                    // read holdCard.transferable ? View.VISIBLE : View.GONE
                    holdCardTransferableVISIBLEGONE = holdCardTransferable ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    rateTextColor = holdCardTransferable ? getColorFromResource(rateText, R.color.text_color_9) : getColorFromResource(rateText, R.color.primary_blue);
                    // read holdCard.transferable ? @color/text_color_9 : @color/text_color_6
                    timeTextColor = holdCardTransferable ? getColorFromResource(timeText, R.color.text_color_9) : getColorFromResource(timeText, R.color.text_color_6);
                    // read holdCard.transferable ? @color/text_color_9 : @color/primary_blue
                    balanceTextColor = holdCardTransferable ? getColorFromResource(balanceText, R.color.text_color_9) : getColorFromResource(balanceText, R.color.primary_blue);
                }
                // read !holdCard.transferable
                holdCardNotTransferable = !holdCardTransferable;
        }
        else {
            // On this path no bit is set and the click-handler step that reads the flag is
            // skipped; the assignment only satisfies definite assignment.
            holdCardNotTransferable = false;
            balanceTextColor = 0;
        }
        // Sets the listener on the root frame and makes the frame clickable only for a card that
        // is not transferable; example: a transferable card leaves the frame unclickable even with
        // a listener set.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootFrame, clickListener, holdCardNotTransferable);
        }
        // Example: a card with transferable true, displayButton false and displayTotal true hides
        // detailsLayout and actionButton, shows divider, iconView, labelText and valueText, and
        // colors titleText text_color_9.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, holdCardProductName);
            this.titleText.setTextColor(titleTextColor);
            // Several views are fed from getters with other names: priceText shows leftDays,
            // rateText priceText, limitText priceSummary, networkText availableOilText and
            // timeText gasAmountSummary.
            TextViewBindingAdapter.setText(this.priceText, holdCardLeftDays);
            this.priceText.setTextColor(priceTextColor);
            // amountText, feeText, balanceText and feeLabelText are only recolored; this binding
            // sets no text on them.
            this.amountText.setTextColor(amountTextColor);
            this.feeText.setTextColor(feeTextColor);
            // detailsLayout is visible only when the card is not transferable, while divider and
            // iconView below are visible only when it is, so exactly one of the two groups shows.
            this.detailsLayout.setVisibility(holdCardTransferableGONEVISIBLE);
            // labelText and valueText share the displayTotal visibility; statusText follows
            // displayCountdown, actionButton displayButton, noticeText displayTime and hintText
            // displayStatus, each VISIBLE when its flag is true and GONE otherwise.
            this.labelText.setVisibility(holdCardDisplayTotalGONE);
            this.valueText.setVisibility(holdCardDisplayTotalGONE);
            this.statusText.setVisibility(holdCardDisplayCountdownGONE);
            // The button text is written even when displayButton hides the button.
            TextViewBindingAdapter.setText(this.actionButton, holdCardButtonText);
            this.actionButton.setVisibility(holdCardDisplayButtonGONE);
            this.noticeText.setVisibility(holdCardDisplayTimeGONE);
            this.divider.setVisibility(holdCardTransferableVISIBLEGONE);
            // The badge background follows transferable: gray when true, gradual blue when false;
            // the badge text is the oil type label.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.badgeText, badgeTextBackground);

            TextViewBindingAdapter.setText(this.badgeText, holdCardOilTypeLabel);
            this.iconView.setVisibility(holdCardTransferableVISIBLEGONE);
            this.hintText.setVisibility(holdCardDisplayStatusVISIBLEGONE);
            TextViewBindingAdapter.setText(this.rateText, holdCardPriceText);
            this.rateText.setTextColor(rateTextColor);
            this.balanceText.setTextColor(balanceTextColor);
            TextViewBindingAdapter.setText(this.limitText, holdCardPriceSummary);
            this.limitText.setTextColor(limitTextColor);
            TextViewBindingAdapter.setText(this.networkText, holdCardAvailableOilText);
            this.networkText.setTextColor(networkTextColor);
            this.feeLabelText.setTextColor(feeLabelTextColor);
            TextViewBindingAdapter.setText(this.timeText, holdCardGasAmountSummary);
            this.timeText.setTextColor(timeTextColor);
        }
    }

    // Marks everything as changed and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x4 passes both masks, so every view and the click handler
            // are redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 takes the listener and id 4 the card; a value of the wrong type throws
        // ClassCastException in the cast, and any other id returns false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setHoldCard((HoldCardEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind here.
        return false;
    }
}
