/*
 * Binds the success page of a cross-site withdraw. Its only variable is a click handler:
 * setClickHandler stores it and raises bit 0x1, and executeBindings attaches it to the title text.
 * The transfer money, refuel money and time views are exposed as public fields for the caller to
 * fill; the binding writes nothing else to them.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CrossSiteWithdrawSuccessfulBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These three texts are found by id in slots 2 to 4. The root and the title come from tags
        // in slots 0 and 1.
        sViewsWithIds.put(R.id.tv_transfer_money, 2);
        sViewsWithIds.put(R.id.tv_refuel_money, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView tvRefuelMoney;
    public final android.widget.TextView tvTime;
    private final android.widget.TextView tvTitle;
    public final android.widget.TextView tvTransferMoney;
    // variables
    private android.view.View.OnClickListener mClickHandler;

    /**
     * Bit 0x1 is the click handler and 0x2 the full refresh from invalidateAll. The start value
     * -1L keeps a rebind pending until the constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public CrossSiteWithdrawSuccessfulBinding(DataBindingComponent bindingComponent, View root) {
         // 5 slots, one for each view field.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CrossSiteWithdrawSuccessfulBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Only the tagged views, the root and the title, have their tags cleared.
        this.layoutRoot.setTag(null);
        this.tvRefuelMoney = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvTransferMoney = (android.widget.TextView) bindings[2];
        setRootTag(root);

        invalidateAll();
    }
    // Reports whether any change still waits to be applied to the views.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id passed here is the one setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public static CrossSiteWithdrawSuccessfulBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or different tag on the root throws before any view lookup.
        if (!"layout/activity_cross_site_withdraw_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrossSiteWithdrawSuccessfulBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = mClickHandler;

        // Mask 0x3 covers both bits, so the title's listener is set on the first pass even if
        // setClickHandler was never called. In that case null is passed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTitle.setOnClickListener(clickHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is handled; any other id returns false.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
