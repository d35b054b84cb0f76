/*
 * Fills a list item's texts, visibilities and action-button style from a card entity, and routes
 * taps on the whole item to a click listener. setCard and setClickListener store the value, set
 * bit 0x2 or 0x1 and ask for a rebind; they are reached directly or through setVariable with ids 4
 * and 12. invalidateAll sets the all-bit 0x8. executeBindings rereads every value and flag from
 * the entity when 0x2 or 0x8 is pending (mask 0xa), and it sets the listener when 0x1 or 0x8 is
 * pending (mask 0x9). Only the root layout receives the listener.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

public class TransferVendCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all 15 views are reached by their binding tags, and each tag is cleared
     * once its view is held.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.Button actionButton;
    private final android.widget.LinearLayout cardLayout;
    private final android.widget.TextView summaryText;
    private final android.widget.TextView cardNumberText;
    private final android.widget.TextView statusText;
    private final android.widget.TextView bankText;
    private final android.widget.TextView limitText;
    private final android.widget.TextView titleText;
    private final android.widget.TextView typeText;
    private final android.widget.TextView nameText;
    private final android.widget.TextView amountText;
    private final android.widget.TextView dateText;
    private final android.widget.TextView feeText;
    private final android.widget.TextView noteText;
    private final android.widget.TextView tagText;
    // variables
    private android.view.View.OnClickListener mClickListener;
    /**
     * Null until setCard runs. A bind with a null card takes the null path described in
     * executeBindings.
     */
    private com.evtaza.okoildemo.transfer.model.VendCardEntity mCard;

    public TransferVendCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: the root at 0, the texts at 1 to 12 and 14, and the button at 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actionButton = (android.widget.Button) bindings[13];
        this.actionButton.setTag(null);
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[1];
        this.summaryText.setTag(null);
        this.cardNumberText = (android.widget.TextView) bindings[10];
        this.cardNumberText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[11];
        this.statusText.setTag(null);
        this.bankText = (android.widget.TextView) bindings[12];
        this.bankText.setTag(null);
        this.limitText = (android.widget.TextView) bindings[14];
        this.limitText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.typeText = (android.widget.TextView) bindings[3];
        this.typeText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[5];
        this.amountText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[6];
        this.dateText.setTag(null);
        this.feeText = (android.widget.TextView) bindings[7];
        this.feeText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[8];
        this.noteText.setTag(null);
        this.tagText = (android.widget.TextView) bindings[9];
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks, 0xa and 0x9. The first bind therefore writes the card
            // views and the listener before either setter has run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock the setters use, so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 reaches only the 0x9 branch. Replacing the listener rebinds just the item's click
     * handler and leaves its texts alone.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the 0xa branch. A new card rewrites every text, visibility and button
     * style but leaves the listener as it was. A null card is stored like any other.
     */
    public void setCard(com.evtaza.okoildemo.transfer.model.VendCardEntity Card) {
        this.mCard = Card;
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
            // Copying and zeroing under the lock keeps a setter that runs mid-bind from losing its
            // bit: the bit is set again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String cardSummary = null;
        // Each visibility is overwritten inside the 0xa branch, and the values are only applied
        // under that same mask, so these defaults never reach a view.
        int limitVisibility = 0;
        int statusVisibility = 0;
        java.lang.String cardName = null;
        java.lang.String cardAmount = null;
        int typeVisibility = 0;
        java.lang.String cardStatus = null;
        java.lang.String cardNote = null;
        android.graphics.drawable.Drawable actionBackground = null;
        java.lang.String cardBank = null;
        java.lang.String cardDate = null;
        java.lang.String cardTag = null;
        java.lang.String cardFee = null;
        java.lang.String cardType = null;
        java.lang.String cardActionText = null;
        int actionTextColor = 0;
        android.view.View.OnClickListener clickListener = mClickListener;
        int actionVisibility = 0;
        int bankVisibility = 0;
        com.evtaza.okoildemo.transfer.model.VendCardEntity card = mCard;
        java.lang.String cardTitle = null;
        java.lang.String cardLimit = null;

        // Example: setCard alone leaves the flags at 0x2, and 0x2 & 0xa is nonzero, so this block
        // runs. setClickListener alone gives 0x1, which misses 0xa, so the card is not reread.
        if ((dirtyFlags & 0xaL) != 0) {
                boolean typeVisible = false;
                boolean bankVisible = false;
                boolean limitVisible = false;
                boolean actionVisible = false;
                boolean statusVisible = false;
                boolean actionEnabled = false;

                // The layout was written for an older entity: each view now reads the member that
                // holds its value (captions and flags set by the adapters, texts formatted by the
                // entity). The status, time and countdown are read only when their flag shows
                // them: a closed card has no cancel time to count down from.
                // With a null card every string stays null and every flag stays false. All texts
                // are then set to null, every optional view goes GONE, and the button gets its
                // disabled background and colour.
                if (card != null) {
                    // read card.getPriceSummary()
                    cardSummary = card.getPriceSummary();
                    // read card.isDisplayTotal()
                    typeVisible = card.isDisplayTotal();
                    // read card.getGasAmountSummary()
                    cardName = card.getGasAmountSummary();
                    // read card.formatSoldNum()
                    cardAmount = card.formatSoldNum();
                    // read card.isDisplayStatus() ? card.getStatusText() : null
                    cardStatus = card.isDisplayStatus() ? card.getStatusText() : null;
                    // read card.getRemainLabelWithUnit()
                    cardNote = card.getRemainLabelWithUnit();
                    // read card.isDisplayButton()
                    actionVisible = card.isDisplayButton();
                    // read card.isDisplayTime() ? card.getTimeLabelWithColon() : null
                    cardBank = card.isDisplayTime() ? card.getTimeLabelWithColon() : null;
                    // read card.getExpiredDay()
                    cardDate = card.getExpiredDay();
                    // read card.isDisplayStatus()
                    statusVisible = card.isDisplayStatus();
                    // read !card.isSellCompleted()
                    actionEnabled = !card.isSellCompleted();
                    // read card.getOilTypeCn()
                    cardTag = card.getOilTypeCn();
                    // read card.formatSoldPrice()
                    cardFee = card.formatSoldPrice();
                    // read card.formatTotalCost()
                    cardType = card.formatTotalCost();
                    // read card.isDisplayTime()
                    bankVisible = card.isDisplayTime();
                    // read card.getButtonText()
                    cardActionText = card.getButtonText();
                    // read card.getProductName()
                    cardTitle = card.getProductName();
                    // read card.isDisplayCountdown() ? card.getAutoCancelCountdown() : null
                    cardLimit = card.isDisplayCountdown() ? card.getAutoCancelCountdown() : null;
                    // read card.isDisplayCountdown()
                    limitVisible = card.isDisplayCountdown();
                }


                // These nested checks repeat the outer mask, and the local copy only gains bits,
                // so they always pass here. Each one ORs into the local copy one of a pair of bits
                // recording which way a flag went; here 0x200 or 0x100 records the total flag.
                // Example: isDisplayTotal false leaves typeText GONE, though its text is still set
                // from formatTotalCost.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(typeVisible) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // The button flag adds 0x8000 when the button is shown and 0x4000 when it is
                // hidden.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(actionVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                // The status flag adds 0x80 or 0x40. The same flag later drives the visibility of
                // both statusText and cardNumberText.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(statusVisible) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // actionEnabled adds two bits per side, 0x800 and 0x2000 or 0x400 and 0x1000, one
                // for each of the two values chosen from it below. Example: isSellCompleted true
                // makes actionEnabled false, which picks the plain border drawable and
                // primary_blue.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(actionEnabled) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                    }
                }


                // The time flag adds 0x20000 or 0x10000. Example: isDisplayTime false leaves
                // cardBank null and bankVisibility GONE, so a hidden bankText also holds no text.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(bankVisible) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // The countdown flag adds 0x20 or 0x10. Example: isDisplayCountdown true gives the
                // countdown string and VISIBLE; false gives null and GONE.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(limitVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read card.isDisplayTotal() ? View.VISIBLE : View.GONE
                typeVisibility = (typeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read card.isDisplayButton() ? View.VISIBLE : View.GONE
                actionVisibility = (actionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read card.isDisplayStatus() ? View.VISIBLE : View.GONE
                statusVisibility = (statusVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read !card.isSellCompleted() ? @drawable/selector_rectangle_border_light_blue : @drawable/rectangle_border_light_blue
                actionBackground = actionEnabled ? getDrawableFromResource(actionButton, com.evtaza.okoildemo.R.drawable.selector_rectangle_border_light_blue) : getDrawableFromResource(actionButton, com.evtaza.okoildemo.R.drawable.rectangle_border_light_blue);
                // read !card.isSellCompleted() ? @color/selector_text_blue_press : @color/primary_blue
                actionTextColor = actionEnabled ? getColorFromResource(actionButton, com.evtaza.okoildemo.R.color.selector_text_blue_press) : getColorFromResource(actionButton, com.evtaza.okoildemo.R.color.primary_blue);
                // read card.isDisplayCountdown() ? View.VISIBLE : View.GONE
                limitVisibility = (limitVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read card.isDisplayTime() ? View.VISIBLE : View.GONE
                bankVisibility = (bankVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // All values used below were computed under this same mask, so writing them never mixes
        // values from an older card with a newer one.
        if ((dirtyFlags & 0xaL) != 0) {
            // Background and text colour both switch on actionEnabled. Enabled picks the
            // selector resources and disabled picks the plain ones.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, cardActionText);
            this.actionButton.setTextColor(actionTextColor);
            // The button is hidden with GONE rather than INVISIBLE, so it takes no space when
            // isDisplayButton is false.
            this.actionButton.setVisibility(actionVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, cardSummary);
            // cardNumberText gets no text from this binding, only the status flag's visibility, so
            // it appears and hides together with statusText.
            this.cardNumberText.setVisibility(statusVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, cardStatus);
            this.statusText.setVisibility(statusVisibility);
            // isDisplayTime drives both the text and the visibility of bankText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankText, cardBank);
            this.bankText.setVisibility(bankVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.limitText, cardLimit);
            this.limitText.setVisibility(limitVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, cardTitle);
            // typeText shows formatTotalCost, and its visibility follows isDisplayTotal.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, cardType);
            this.typeText.setVisibility(typeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, cardName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, cardAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, cardDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, cardFee);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, cardNote);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, cardTag);
        }
        // Example: setCard alone gives 0x2, which misses 0x9, so the listener is not reapplied.
        // The first bind (0x8) and setClickListener (0x1) both hit this mask.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null listener removes the item's click handling.
            this.cardLayout.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public static TransferVendCardBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag throws a RuntimeException.
        if (!"layout/item_transfer_vend_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransferVendCardBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 12 goes to the listener and id 4 to the card. A value of the wrong type for its id
        // fails the cast with a ClassCastException.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setCard((com.evtaza.okoildemo.transfer.model.VendCardEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
