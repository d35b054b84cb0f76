/*
 * Binds the withdraw screen to two variables: a click listener, and bank card info whose bank
 * name, formatted card number and formatted holder name fill three private texts. Each setter
 * stores its value, sets its bit, notifies its property id and requests a rebind. executeBindings
 * reads the bits once and updates only the affected views. Bit 0x1 marks the listener, 0x2 the
 * card info, and 0x4, set by invalidateAll, means refresh everything.
 */
package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavel.baselibrary.view.LastInputEditText;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

public class WithdrawBinding extends ViewDataBinding {

    private BankCardInfo bankCardInfo;

    private View.OnClickListener clickListener;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public final Button btnWithdrawAll;

    public final LastInputEditText etAmount;

    public final ImageView ivBank;

    public final LinearLayout llBankCard;

    public final TextView tvAll;

    public final TextView tvConfirm;

    public final TextView tvFee;

    public final TextView tvHint;

    public final TextView tvNotice;

    private final LinearLayout llRoot;

    private final TextView tvBankName;

    private final TextView tvBankNumber;

    private final TextView tvUserName;

    public WithdrawBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills a 13-slot array. Slots 0 to 8 are found through binding tags, and slots 9 to 12
        // through the id table in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);

        this.btnWithdrawAll = (Button) bindings[7];

        this.btnWithdrawAll.setTag(null);

        // etAmount, ivBank, tvFee and tvHint are found by id, so they keep their tags and
        // executeBindings never writes to them.
        this.etAmount = (LastInputEditText) bindings[11];


        this.ivBank = (ImageView) bindings[9];

        this.llBankCard = (LinearLayout) bindings[2];

        this.llBankCard.setTag(null);

        this.llRoot = (LinearLayout) bindings[0];

        this.llRoot.setTag(null);

        // The three private texts below are written only from bankCardInfo, so callers change them
        // by setting new card info.
        this.tvBankName = (TextView) bindings[3];

        this.tvBankName.setTag(null);

        this.tvBankNumber = (TextView) bindings[4];

        this.tvBankNumber.setTag(null);

        this.tvUserName = (TextView) bindings[5];

        this.tvUserName.setTag(null);

        this.tvAll = (TextView) bindings[1];

        this.tvAll.setTag(null);


        this.tvFee = (TextView) bindings[10];


        this.tvHint = (TextView) bindings[12];


        this.tvConfirm = (TextView) bindings[8];

        this.tvConfirm.setTag(null);

        this.tvNotice = (TextView) bindings[6];

        this.tvNotice.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    public static WithdrawBinding bind(View root, DataBindingComponent bindingComponent) {

        if (!"layout/activity_withdraw_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new WithdrawBinding(bindingComponent, root);
    }

    /**
     * Bit 0x1 lies only inside mask 0x5, so the next pass rewires the five clickable views and
     * leaves the card texts alone. Id 12 is the id setVariable routes here.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x2 lies only inside mask 0x6, so the next pass refreshes just the three card texts. Id
     * 4 is the id setVariable routes here.
     */
    public void setBankCardInfo(BankCardInfo bankCardInfo) {
        this.bankCardInfo = bankCardInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        String bankCardInfoSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetString = null;
        String bankCardInfoMaskedBankCard = null;
        String bankCardInfoMaskedName = null;

        // Taking and zeroing the bits under the lock means a setter that runs after this point
        // gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are copied to locals once, so the pass uses one consistent pair of values.
        View.OnClickListener clickListener = this.clickListener;
        BankCardInfo bankCardInfo = this.bankCardInfo;

        // Mask 0x6 is the card bit 0x2 or the full-refresh bit 0x4. For example, after
        // setClickListener alone dirtyFlags is 0x1, and 0x1 & 0x6 is 0, so no card getter is
        // called.
        if ((dirtyFlags & 0x6L) != 0) {

            // With null card info all three strings stay null, and those nulls are what the texts
            // receive.
            if (bankCardInfo != null) {
                // read bankCardInfo.formattedBankCard
                bankCardInfoMaskedBankCard = bankCardInfo.getFormattedBankCard();
                // read bankCardInfo.formattedName
                bankCardInfoMaskedName = bankCardInfo.getFormattedName();

                // read bankCardInfo.bank
                bankCardInfoSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetString = bankCardInfo.getBank();
            }
        }
        // Mask 0x5 is the listener bit 0x1 or the full-refresh bit 0x4. One listener, null
        // included, serves all five views, and onClick receives the clicked View.
        if ((0x5L & dirtyFlags) != 0) {

            this.btnWithdrawAll.setOnClickListener(clickListener);
            this.llBankCard.setOnClickListener(clickListener);
            this.tvAll.setOnClickListener(clickListener);
            this.tvConfirm.setOnClickListener(clickListener);
            this.tvNotice.setOnClickListener(clickListener);
        }
        if ((0x6L & dirtyFlags) != 0) {

            // Written in the same branch that read the values, so the bank name, card number and
            // holder name always change together.
            TextViewBindingAdapter.setText(this.tvBankName, bankCardInfoSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetStringSimpleBankRoot3ContextGetString);
            TextViewBindingAdapter.setText(this.tvBankNumber, bankCardInfoMaskedBankCard);
            TextViewBindingAdapter.setText(this.tvUserName, bankCardInfoMaskedName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so the next pass runs every branch.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 9 to 12 and are found by id rather than by tag.
        sViewsWithIds.put(R.id.iv_bank, 9);
        sViewsWithIds.put(R.id.tv_fee, 10);
        sViewsWithIds.put(R.id.et_amount, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 12 and 4 match the ids the two setters notify. Any other id returns false.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setBankCardInfo((BankCardInfo) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the card info appear only after
        // setBankCardInfo or invalidateAll.
        return false;
    }
}
