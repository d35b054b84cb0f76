/*
 * Binds one cross-site withdraw record row: strings from a CrossSiteWithdrawRecord go into three
 * TextViews and a click listener goes onto the root. Each setter marks its bit under the lock and
 * requests a rebind. executeBindings snapshots and clears the bits, writes the texts when 0x2 or
 * 0x4 is set, and writes the listener when 0x1 or 0x4 is set.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;

/**
 * Binds layout item_cross_site_withdraw_record. Dirty bits are 0x1 for the click listener, 0x2 for
 * item, and 0x4 for the full rebind set by invalidateAll.
 */
public class ItemCrossSiteWithdrawRecordBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because every view here has a binding expression and is found by its tag, not by id.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout llRoot;
    private final TextView tvAmount;
    private final TextView tvStatus;
    private final TextView tvTime;
    // variables
    private View.OnClickListener mClickListener;
    private CrossSiteWithdrawRecord mItem;

    private long mDirtyFlags = -1L;


    public ItemCrossSiteWithdrawRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 4 covers slots 0 to 3, one for each view with a binding expression.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvAmount = (TextView) bindings[1];
        this.tvAmount.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public static ItemCrossSiteWithdrawRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_cross_site_withdraw_record has this tag. Any other view
        // throws.
        if (!"layout/item_cross_site_withdraw_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCrossSiteWithdrawRecordBinding(bindingComponent, view);
    }

    /**
     * Bit 0x1 feeds only mask 0x5, so the texts are not rewritten when only the listener changes.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * 4 is the id that setVariable maps to this setter. Bit 0x2 feeds mask 0x6.
     */
    public void setItem(CrossSiteWithdrawRecord item) {
        this.mItem = item;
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
            // The bits are copied and zeroed under the lock, so a bit set during this pass is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord item = mItem;
        java.lang.String itemWithdrawCount = null;
        java.lang.String itemCommitsApplyTime = null;

        // A null item leaves both strings null, and all three TextViews then get null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    itemWithdrawCount = item.formatPayOilNum();
                    itemCommitsApplyTime = item.getCreatedTime();

                }
        }
        // For example, setItem alone gives flags 0x2: mask 0x6 matches and the texts are
        // rewritten, but mask 0x5 does not, so the listener stays. A null listener removes it.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llRoot.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvAmount, itemCommitsApplyTime);
            TextViewBindingAdapter.setText(this.tvStatus, itemWithdrawCount);
            TextViewBindingAdapter.setText(this.tvTime, itemWithdrawCount);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes both groups in executeBindings() run on the first pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setItem((CrossSiteWithdrawRecord) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
