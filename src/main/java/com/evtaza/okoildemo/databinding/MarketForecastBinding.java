/*
 * Binds the market forecast screen. The constructor looks up the layout's views once, and
 * executeBindings copies values from a MarketForecastEntity into seven text views and two vote
 * buttons. Pending work is kept as bits in mDirtyFlags, and invalidateAll sets bit 4, which makes
 * executeBindings redo every text, background, enabled state and click listener. How the vote
 * buttons look depends on whether a vote exists: with no vote each gets its selector background,
 * and with a vote the chosen option gets a pressed drawable and the other a disabled one.
 * setVariable accepts no variable, and nothing shown assigns clickListener or viewModel, so both
 * start as null.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylavel.baselibrary.view.NoScrollViewPager;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.market_trends.entity.MarketForecastEntity;

public class MarketForecastBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings finds every bound view either by its binding
     * tag or by the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views that have an id but no binding expression (slots 11 to 16).
     * Slots 0 to 10 are found through the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.radio_group, 11);
        sViewsWithIds.put(R.id.rb_0, 12);
        sViewsWithIds.put(R.id.rb_1, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.pb_option_0, 15);
        sViewsWithIds.put(R.id.pb_option_1, 16);
    }

    public final ImageView imageView;
    public final ProgressBar progressOption0;
    public final ProgressBar progressOption1;
    public final RadioButton radioButton0;
    public final RadioButton radioButton1;
    public final RadioGroup radioGroup;
    public final TextView textTag;
    public final TextView textValue;
    public final TextView buttonRed;
    public final TextView buttonBlue;
    public final NoScrollViewPager viewPager;
    // views
    private final ScrollView scrollView;
    private final TextView textTitle;
    private final TextView textDescription;
    private final TextView textPrice;
    private final TextView textUnit;
    private final TextView textTime;
    // variables
    private View.OnClickListener clickListener;
    private MarketForecastEntity viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4, the bit
     * that means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public MarketForecastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count, indices 0 to 16, and each slot receives the view found for it.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        // Clears the binding tag once the view is captured, which frees the tag for other uses.
        // The views fetched by id (slots 11 to 16) have no binding tag, so they skip this step.
        this.imageView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textTitle = (TextView) bindings[1];
        this.textTitle.setTag(null);
        this.textDescription = (TextView) bindings[3];
        this.textDescription.setTag(null);
        this.textPrice = (TextView) bindings[4];
        this.textPrice.setTag(null);
        this.textUnit = (TextView) bindings[5];
        this.textUnit.setTag(null);
        this.textTime = (TextView) bindings[6];
        this.textTime.setTag(null);
        this.progressOption0 = (ProgressBar) bindings[15];
        this.progressOption1 = (ProgressBar) bindings[16];
        this.radioGroup = (RadioGroup) bindings[11];
        this.radioButton0 = (RadioButton) bindings[12];
        this.radioButton1 = (RadioButton) bindings[13];
        this.textTag = (TextView) bindings[7];
        this.textTag.setTag(null);
        this.textValue = (TextView) bindings[8];
        this.textValue.setTag(null);
        this.buttonRed = (TextView) bindings[9];
        this.buttonRed.setTag(null);
        this.buttonBlue = (TextView) bindings[10];
        this.buttonBlue.setTag(null);
        this.viewPager = (NoScrollViewPager) bindings[14];
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even though no setter is ever
        // called.
        invalidateAll();
    }

    public static MarketForecastBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of the layout this class maps, because the slot indices only
        // match that layout. Any other tag, including null, throws.
        if (!"layout/activity_market_forecast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketForecastBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a flag set by another thread between the
        // read and the reset cannot be lost. A flag set after the clear causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasTopicVote = false;
        java.lang.String viewModelFirstTopicText = null;
        java.lang.String viewModelFirstVoteText = null;
        java.lang.String viewModelNextFgwDate = null;
        java.lang.String viewModelSecondVoteText = null;
        Drawable buttonBlueVoteDrawable = null;
        java.lang.String viewModelSecondMovementPrice = null;
        java.lang.String viewModelFirstMovementType = null;
        Spanned viewModelForecastDisplay = null;
        java.lang.String viewModelFirstMovementPrice = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        MarketForecastEntity viewModel = this.viewModel;
        java.lang.String viewModelSecondMovementType;
        boolean buttonsEnabled;

        // 6 covers bit 2 and the full-rebind bit 4. With invalidateAll's value, 4 & 6 = 4, so all
        // the view-model reads below run.
        if ((dirtyFlags & 6L) != 0) {
            if (viewModel != null) {
                viewModelHasTopicVote = viewModel.hasTopicVote();
                viewModelFirstTopicText = viewModel.getFirstTopicText();
                viewModelFirstVoteText = viewModel.getFirstVoteText();
                viewModelNextFgwDate = viewModel.getNextFgwDate();
                viewModelSecondVoteText = viewModel.getSecondVoteText();
                viewModelSecondMovementPrice = viewModel.getSecondMovementPrice();
                viewModelFirstMovementType = viewModel.getFirstMovementType();
                viewModelForecastDisplay = viewModel.getForecastDisplay();
                viewModelFirstMovementPrice = viewModel.getFirstMovementPrice();
                viewModelSecondMovementType = viewModel.getSecondMovementType();
            } else {
                // With no view model every string stays null and hasTopicVote stays false. The
                // screen then clears its texts and shows both buttons enabled with their selector
                // backgrounds.
                viewModelSecondMovementType = null;
            }
            if ((dirtyFlags & 6L) != 0) {
                if (viewModelHasTopicVote) {
                    // The extra bits record which branch is needed. 0x10 and 0x100 gate the red
                    // and blue vote-drawable lookups below, so those drawables are only loaded
                    // when a vote exists.
                    dirtyFlags |= 0x10L | 0x100L;
                } else {
                    dirtyFlags |= 0x8L | 0x80L;
                }
            }
            // the vote buttons are only clickable while no vote has been cast
            buttonsEnabled = !viewModelHasTopicVote;
        } else {
            viewModelSecondMovementType = null;
            // These values are only read by later blocks guarded by the same mask 6, so they have
            // no effect when that mask is clear.
            buttonsEnabled = false;
        }

        // Runs only when hasTopicVote was true. The blue button gets the pressed blue drawable if
        // the second option was chosen, otherwise the disabled background.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean viewModelIsSecondVoteOption;
            if (viewModel != null) {
                viewModelIsSecondVoteOption = viewModel.isSecondVoteOption();
            } else {
                viewModelIsSecondVoteOption = false;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if (viewModelIsSecondVoteOption) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            buttonBlueVoteDrawable = viewModelIsSecondVoteOption ? getDrawableFromResource(this.buttonBlue, R.drawable.bg_round_3dp_blue_pressed) : getDrawableFromResource(this.buttonBlue, R.drawable.bg_round_3dp_btn_disable);
        }
        Drawable buttonRedVoteDrawable;
        // Same rule for the red button and the first option. For example, a vote on the first
        // option gives red the pressed red drawable and blue the disabled one.
        if ((dirtyFlags & 0x10L) != 0) {
            boolean viewModelIsFirstVoteOption;
            if (viewModel != null) {
                viewModelIsFirstVoteOption = viewModel.isFirstVoteOption();
            } else {
                viewModelIsFirstVoteOption = false;
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (viewModelIsFirstVoteOption) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            buttonRedVoteDrawable = viewModelIsFirstVoteOption ? getDrawableFromResource(this.buttonRed, R.drawable.bg_round_3dp_red_pressed) : getDrawableFromResource(this.buttonRed, R.drawable.bg_round_3dp_btn_disable);
        } else {
            buttonRedVoteDrawable = null;
        }
        Drawable buttonBlueBackground;
        Drawable buttonRedBackground;
        if ((dirtyFlags & 6L) != 0) {
            // With no vote, each button takes its selector drawable and the vote drawables above,
            // which are null in that case, are ignored.
            buttonRedBackground = viewModelHasTopicVote ? buttonRedVoteDrawable : getDrawableFromResource(this.buttonRed, R.drawable.selector_bg_round_3dp_red);
            buttonBlueBackground = viewModelHasTopicVote ? buttonBlueVoteDrawable : getDrawableFromResource(this.buttonBlue, R.drawable.selector_bg_round_3dp_blue);
        } else {
            buttonBlueBackground = null;
            buttonRedBackground = null;
        }
        // 5 covers bit 1 and the full-rebind bit 4. The same listener, null while clickListener is
        // null, goes to the image and both vote buttons.
        if ((dirtyFlags & 5L) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.buttonRed.setOnClickListener(clickListener);
            this.buttonBlue.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 6L) != 0) {
            // The mapping follows the code, not the view names. textTitle shows the next date,
            // textDescription the Spanned forecast, textPrice the first topic text, textUnit and
            // textTime the first and second movement types, and textTag and textValue the first
            // and second movement prices.
            TextViewBindingAdapter.setText(this.textTitle, viewModelNextFgwDate);
            TextViewBindingAdapter.setText(this.textDescription, viewModelForecastDisplay);
            TextViewBindingAdapter.setText(this.textPrice, viewModelFirstTopicText);
            TextViewBindingAdapter.setText(this.textUnit, viewModelFirstMovementType);
            TextViewBindingAdapter.setText(this.textTime, viewModelSecondMovementType);
            TextViewBindingAdapter.setText(this.textTag, viewModelFirstMovementPrice);
            TextViewBindingAdapter.setText(this.textValue, viewModelSecondMovementPrice);
            ViewBindingAdapter.setBackground(this.buttonRed, buttonRedBackground);
            this.buttonRed.setEnabled(buttonsEnabled);
            TextViewBindingAdapter.setText(this.buttonRed, viewModelFirstVoteText);
            ViewBindingAdapter.setBackground(this.buttonBlue, buttonBlueBackground);
            this.buttonBlue.setEnabled(buttonsEnabled);
            TextViewBindingAdapter.setText(this.buttonBlue, viewModelSecondVoteText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any dirty bit remains, and there is no child binding to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than ORing it in. Bit 4 alone passes both masks in
            // executeBindings (6 and 5).
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be supplied through this path.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field is handled, so change notifications never trigger a rebind.
        return false;
    }
}
