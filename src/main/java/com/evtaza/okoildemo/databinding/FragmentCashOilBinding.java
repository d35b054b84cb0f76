/*
 * Binds the cash-oil fragment layout to a click listener and a CashInfoEntity view model. It fills
 * the submit button and two labels from the model and sets one shared listener on eight clickable
 * views. Setters set bit 1 (listener) or bit 2 (model) and request a rebind. invalidateAll sets
 * bit 4, which every mask in executeBindings includes, so a full pass refreshes both groups. bind
 * checks the root's layout tag before the constructor maps the sixteen views.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.evtaza.okoildemo.R;

public class FragmentCashOilBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns slots 11 to 15 to views that carry no binding expression, so mapBindings locates
        // them by id.
        sViewsWithIds.put(R.id.ll_cash, 11);
        sViewsWithIds.put(R.id.tv_cash_amount, 12);
        sViewsWithIds.put(R.id.seek_bar, 13);
        sViewsWithIds.put(R.id.ll_reimburse, 14);
        sViewsWithIds.put(R.id.et_amount, 15);
    }

    // views
    public final android.widget.Button submitButton;
    public final android.widget.CheckBox checkBox1;
    public final android.widget.CheckBox checkBox2;
    public final android.widget.EditText etAmount;
    public final android.widget.ImageView imageView;
    public final android.widget.LinearLayout llCash;
    public final android.widget.LinearLayout llOption;
    public final android.widget.LinearLayout llReimburse;
    private final android.widget.LinearLayout mboundView0;
    public final com.sylavel.baselibrary.bubbleseekbar.GasStationSeekBar seekBar;
    public final android.widget.TextView tvCashAmount;
    public final android.widget.TextView tvLabel1;
    public final android.widget.TextView tvLabel2;
    public final android.widget.TextView tvLabel3;
    public final android.widget.TextView tvLabel4;
    public final android.widget.TextView tvLabel5;
    // variables
    private android.view.View.OnClickListener mClickHandler;
    private com.evtaza.okoildemo.cash_oil.model.CashInfoEntity mViewModel;
    // one bit per variable; the highest bit is set by invalidateAll()
    private long mDirtyFlags = -1L;

    public FragmentCashOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots, 0 to 15. The casts below depend on the view type at each slot matching
        // the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[8];
        this.submitButton.setTag(null);
        this.checkBox1 = (android.widget.CheckBox) bindings[4];
        this.checkBox1.setTag(null);
        this.checkBox2 = (android.widget.CheckBox) bindings[5];
        this.checkBox2.setTag(null);
        // etAmount, llCash, llReimburse, seekBar and tvCashAmount come from the id map, so no
        // binding tag is cleared for them.
        this.etAmount = (android.widget.EditText) bindings[15];
        this.imageView = (android.widget.ImageView) bindings[7];
        this.imageView.setTag(null);
        this.llCash = (android.widget.LinearLayout) bindings[11];
        this.llOption = (android.widget.LinearLayout) bindings[1];
        this.llOption.setTag(null);
        this.llReimburse = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar = (com.sylavel.baselibrary.bubbleseekbar.GasStationSeekBar) bindings[13];
        this.tvCashAmount = (android.widget.TextView) bindings[12];
        this.tvLabel1 = (android.widget.TextView) bindings[6];
        this.tvLabel1.setTag(null);
        this.tvLabel2 = (android.widget.TextView) bindings[9];
        this.tvLabel2.setTag(null);
        this.tvLabel3 = (android.widget.TextView) bindings[3];
        this.tvLabel3.setTag(null);
        this.tvLabel4 = (android.widget.TextView) bindings[2];
        this.tvLabel4.setTag(null);
        this.tvLabel5 = (android.widget.TextView) bindings[10];
        this.tvLabel5.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes all bindings even before any setter
        // runs.
        invalidateAll();
    }

    public static FragmentCashOilBinding bind(View view, DataBindingComponent bindingComponent) {
        Object tag = view.getTag();
        // Rejects any view whose tag differs, including a null tag, with a RuntimeException.
        if (!"layout/fragment_cash_oil_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new FragmentCashOilBinding(bindingComponent, view);
    }

    /**
     * Sets only bit 4, which both 0x5 and 0x6 include, so both the model-driven and the listener
     * bindings run next time.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the initial -1.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 marks the listener as changed. The id passed to notifyPropertyChanged matches the one
     * setVariable uses.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();

    }

    /**
     * Bit 2 marks the view model as changed. Replacing the reference is the only way the views see
     * new model values, because onFieldChange ignores field changes.
     */
    public void setViewModel(com.evtaza.okoildemo.cash_oil.model.CashInfoEntity ViewModel) {
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;
        com.evtaza.okoildemo.cash_oil.model.CashInfoEntity viewModel = mViewModel;
        java.lang.String viewModelDefaultOilTypeCn = null;
        java.lang.String viewModelStationPriceText = null;
        boolean viewModelExchangeable = false;
        java.lang.String viewModelExchangeFlagCn = null;

        // 0x6 is the view-model bit (2) or bit 4. A null model leaves exchangeable false and every
        // string null, so the submit button ends up disabled with null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.defaultOilTypeCn
                viewModelDefaultOilTypeCn = viewModel.getDefaultOilTypeCn();
                // read viewModel.exchangeable
                viewModelExchangeable = viewModel.isExchangeable();
                // read viewModel.stationPriceText
                viewModelStationPriceText = viewModel.getStationPriceText();
                // read viewModel.exchangeFlagCn
                viewModelExchangeFlagCn = viewModel.getExchangeFlagCn();
            }
        }
        // Uses the values read above only when the same bits were set, so a listener-only change
        // does not touch these views.
        if ((dirtyFlags & 0x6L) != 0) {

            // The submit button takes both its enabled state and its label from the model.
            this.submitButton.setEnabled(viewModelExchangeable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, viewModelExchangeFlagCn);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel3, viewModelStationPriceText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel4, viewModelDefaultOilTypeCn);
        }
        // 0x5 is the listener bit (1) or bit 4. One listener serves all eight views, and the View
        // passed to onClick is what tells them apart.
        if ((dirtyFlags & 0x5L) != 0) {

            this.submitButton.setOnClickListener(clickHandler);
            this.checkBox1.setOnClickListener(clickHandler);
            this.checkBox2.setOnClickListener(clickHandler);
            this.imageView.setOnClickListener(clickHandler);
            this.llOption.setOnClickListener(clickHandler);
            this.tvLabel1.setOnClickListener(clickHandler);
            this.tvLabel2.setOnClickListener(clickHandler);
            this.tvLabel5.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes ids 12 and 4 to their typed setters; any other id returns false.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setViewModel((com.evtaza.okoildemo.cash_oil.model.CashInfoEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
