/*
 * Binds a payment layout to a click listener and a nullable Boolean that can hide the balance row.
 * The constructor maps 13 views, clears the tags on the bound ones and queues a first pass through
 * invalidateAll. The setters mark bit 1 (listener) or bit 2 (hideBalance) in dirtyFlags and
 * request a rebind, while invalidateAll sets bit 4. executeBindings attaches the listener to
 * confirmButton and sets llBalancePay's visibility, each only when its own bit or bit 4 is
 * pending.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

public class StorageMoneyCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView recycleMoney;
    public final Button confirmButton;
    private final RelativeLayout rootLayout;
    private final LinearLayout llBalancePay;
    public final LinearLayout llContent;
    public final TextView tvSumMoney;
    public final CheckBox agreeCheckBox;
    public final RadioButton rbWxPay;
    public final RadioButton rbBalancePay;
    public final RadioButton rbAliPay;
    public final RadioButton rbQuickPay;
    public final TextView tvUserInstructions;
    private View.OnClickListener clickHandler;
    /**
     * Boxed, so it can be left unset; null leaves the balance row visible.
     */
    private Boolean hideBalance;
    public final TextView tvProtocol;
    public final View viewDivider;
    /**
     * The initial -1 is replaced by 4 in the constructor's invalidateAll before the first pass.
     */
    private long dirtyFlags = -1;

    public StorageMoneyCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 13 slots: slots 0 to 2 are views tagged for expressions, and slots 3 to 12 are views
        // located through sViewsWithIds.
        Object[] os = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.confirmButton = (Button)os[2];
        this.confirmButton.setTag((Object)null);
        this.agreeCheckBox = (CheckBox)os[10];
        this.llContent = (LinearLayout)os[3];
        this.rootLayout = (RelativeLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.llBalancePay = (LinearLayout)os[1];
        this.llBalancePay.setTag((Object)null);
        this.rbWxPay = (RadioButton)os[7];
        this.rbBalancePay = (RadioButton)os[6];
        this.rbAliPay = (RadioButton)os[8];
        this.rbQuickPay = (RadioButton)os[9];
        this.tvUserInstructions = (TextView)os[4];
        this.recycleMoney = (RecyclerView)os[5];
        this.tvProtocol = (TextView)os[11];
        this.tvSumMoney = (TextView)os[12];
        this.viewDivider = (View)os[0];
        this.viewDivider.setTag((Object)null);
        this.setRootTag(root);
        // On the first pass, with both inputs still null, confirmButton gets a null listener and
        // the balance row stays visible.
        this.invalidateAll();
    }

    public static StorageMoneyCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root view's tag matches this layout's tag.
        if("layout/activity_storage_money_card_0".equals(view.getTag())) {
            return new StorageMoneyCardBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under one lock, so a setter racing with this pass keeps its bit for
        // the next pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener listener = this.clickHandler;
        Boolean data = this.hideBalance;
        int visibility = 0;
        // Mask 6: hideBalance changed or a full invalidation.
        if ((6 & flags) != 0) {
            if ((6 & flags) != 0) {
                if (data != null && data) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }

            // Worked cases: true gives 8 (View.GONE), false gives 0 (View.VISIBLE), and null skips
            // this line, so visibility keeps its initial 0.
            if (data != null) {
                visibility = data ? 8 : 0;
            }
        }

        // Mask 5: the listener changed or a full invalidation. Only confirmButton is wired here;
        // the radio buttons and agreeCheckBox get no listener from this binding.
        if ((5 & flags) != 0) {
            this.confirmButton.setOnClickListener(listener);
        }

        if ((6 & flags) != 0) {
            this.llBalancePay.setVisibility(visibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4;
        }

        this.requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        this.notifyPropertyChanged(12);
        this.requestRebind();
    }

    /**
     * Affects only llBalancePay; the listener block is skipped unless bit 1 or bit 4 is also
     * pending.
     */
    public void setHideBalance(Boolean hideBalance) {
        this.hideBalance = hideBalance;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 12, and each slot must match the index the constructor reads
        // for that view.
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_userInstructions, 4);
        sViewsWithIds.put(R.id.recle_money, 5);
        sViewsWithIds.put(R.id.rb_balance_pay, 6);
        sViewsWithIds.put(R.id.rb_wx_pay, 7);
        sViewsWithIds.put(R.id.rb_ali_pay, 8);
        sViewsWithIds.put(R.id.rb_quick_pay, 9);
        sViewsWithIds.put(R.id.cb_agree, 10);
        sViewsWithIds.put(R.id.tv_protocol, 11);
        sViewsWithIds.put(R.id.tv_sum_money, 12);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 10:
                setHideBalance((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
