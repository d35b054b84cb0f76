/*
 * Shows the result of a withdrawal from one variable, a withdraw entity, whose six strings fill
 * six private text views. setWithdrawInfo sets bit 0x1 and invalidateAll sets 0x2. Both fall
 * inside mask 0x3, so any pending bit refreshes all six texts together. No listeners are attached
 * and no views are exposed, so the entity is the only way to change what is shown.
 */
package com.evtaza.okoildemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;

public class WithdrawSuccessfulBinding extends ViewDataBinding {

    private WithdrawEntity withdrawInfo;

    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    private final LinearLayout llRoot;

    private final TextView tvAmount;

    private final TextView tvArrival;

    private final TextView tvBankName;

    private final TextView tvFee;

    private final TextView tvOrderNo;

    private final TextView tvStatus;

    public WithdrawSuccessfulBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);

        // Fills seven slots, all found through binding tags, because the id table is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.llRoot = (LinearLayout) bindings[0];

        // Each of the seven views has its binding tag cleared once it is stored.
        this.llRoot.setTag(null);

        this.tvStatus = (TextView) bindings[1];

        this.tvStatus.setTag(null);

        this.tvAmount = (TextView) bindings[2];

        this.tvAmount.setTag(null);

        this.tvOrderNo = (TextView) bindings[3];

        this.tvOrderNo.setTag(null);

        this.tvBankName = (TextView) bindings[4];

        this.tvBankName.setTag(null);

        this.tvFee = (TextView) bindings[5];

        this.tvFee.setTag(null);

        this.tvArrival = (TextView) bindings[6];

        this.tvArrival.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    public static WithdrawSuccessfulBinding bind(View root, DataBindingComponent bindingComponent) {

        // A root with any other tag, or none, throws before the binding is built.
        if (!"layout/activity_withdraw_successful_0".equals(root.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }

        return new WithdrawSuccessfulBinding(bindingComponent, root);
    }

    /**
     * Stores the entity, sets bit 0x1, notifies id 4 (the id setVariable routes here) and requests
     * a pass. Passing null clears the six texts on that pass.
     */
    public void setWithdrawInfo(WithdrawEntity withdrawInfo) {
        this.withdrawInfo = withdrawInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String withdrawInfoRemark = null;
        java.lang.String withdrawInfoFormattedExportFee = null;
        java.lang.String withdrawInfoBankcardInfo = null;
        java.lang.String withdrawInfoFormattedAmount = null;
        java.lang.String withdrawInfoApplyTime = null;
        java.lang.String withdrawInfoDesc = null;

        // Reading and clearing under the lock means a set made after this point raises a fresh bit
        // and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawEntity withdrawInfo = this.withdrawInfo;

        // Mask 0x3 is the setter bit 0x1 or the full-refresh bit 0x2. For example, after
        // construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero, so the getters run if an
        // entity is already set.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null entity all six strings stay null, and those nulls are what the six texts
            // receive.
            if (withdrawInfo != null) {
                // read withdrawInfo.remark
                withdrawInfoRemark = withdrawInfo.getRemark();
                // read withdrawInfo.formattedExportFee
                withdrawInfoFormattedExportFee = withdrawInfo.getFormattedExportFee();
                // read withdrawInfo.bankcardInfo
                withdrawInfoBankcardInfo = withdrawInfo.getBankcardInfo();
                // read withdrawInfo.formattedAmount
                withdrawInfoFormattedAmount = withdrawInfo.getFormattedAmount();
                // read withdrawInfo.applyTime
                withdrawInfoApplyTime = withdrawInfo.getApplyTime();
                // read withdrawInfo.desc
                withdrawInfoDesc = withdrawInfo.getDesc();
            }
        }
        // This mask matches the one above, so the texts are written only in a pass that also read
        // them.
        if ((0x3L & dirtyFlags) != 0) {

            // The pairing of getter and view is fixed here and does not follow the view names:
            // tvAmount gets the remark, tvOrderNo the bank card info, tvBankName the formatted
            // amount, and tvArrival the apply time.
            TextViewBindingAdapter.setText(this.tvStatus, withdrawInfoDesc);
            TextViewBindingAdapter.setText(this.tvAmount, withdrawInfoRemark);
            TextViewBindingAdapter.setText(this.tvOrderNo, withdrawInfoBankcardInfo);
            TextViewBindingAdapter.setText(this.tvBankName, withdrawInfoFormattedAmount);
            TextViewBindingAdapter.setText(this.tvFee, withdrawInfoFormattedExportFee);
            TextViewBindingAdapter.setText(this.tvArrival, withdrawInfoApplyTime);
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
            // 0x2 lies inside mask 0x3, so the first pass sets all six texts even before
            // setWithdrawInfo is called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // A null id table means every view in this layout is located by its binding tag.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is accepted. Any other id returns false.
        switch (variableId) {
            case 4:
                setWithdrawInfo((WithdrawEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the entity appear only after
        // setWithdrawInfo or invalidateAll runs again.
        return false;
    }
}
