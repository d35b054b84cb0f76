/*
 * Binds the cross-site withdraw form. Three setters store a click handler, a withdraw entity and
 * an expanded flag; each marks its own dirty bit and asks for a rebind. executeBindings later
 * copies only the dirty parts onto the views: the handler onto the top-up, cancel and confirm
 * buttons, the entity's texts onto the title and confirm button, and the flag onto the detail
 * layout's visibility. setVariable routes ids 12, 4 and 21 to the same setters, so values can be
 * set by id or directly. The amount field, balance text and two radio buttons are only exposed as
 * public fields; the binding writes nothing to them.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.evtaza.okoildemo.R;

public class CrossSiteWithdrawBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These six views are touched only through public fields, so they are found by id in slots
        // 6 to 11. The tagged views take slots 0 to 5.
        sViewsWithIds.put(R.id.img_summary, 6);
        sViewsWithIds.put(R.id.tv_summary, 7);
        sViewsWithIds.put(R.id.et_amount, 8);
        sViewsWithIds.put(R.id.tv_balance, 9);
        sViewsWithIds.put(R.id.rb_alipay, 10);
        sViewsWithIds.put(R.id.rb_weixin, 11);
    }
    // views
    public final android.widget.Button btnTopUp;
    public final android.widget.Button btnCancel;
    public final android.widget.Button btnConfirm;
    public final com.sylavel.baselibrary.view.LastInputEditText etAmount;
    public final android.widget.ImageView imgSummary;
    private final android.widget.LinearLayout layoutHeader;
    private final android.widget.LinearLayout layoutDetail;
    private final android.widget.TextView tvTitle;
    public final com.sylavel.baselibrary.view.DrawableRadioButton rbAlipay;
    public final com.sylavel.baselibrary.view.DrawableRadioButton rbWeixin;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvSummary;
    // variables
    private Boolean mExpanded;
    private android.view.View.OnClickListener mClickHandler;
    private com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity mWithdrawMethod;

    /**
     * Bit 0x1 is the expanded flag, 0x2 the click handler, 0x4 the withdraw entity and 0x8 the
     * full refresh from invalidateAll. The start value -1L keeps every bit dirty until the
     * constructor's invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public CrossSiteWithdrawBinding(DataBindingComponent bindingComponent, View root) {
         // 12 slots, one for each view field. The indexes match the casts in the private
         // constructor.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CrossSiteWithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            );
        this.btnTopUp = (android.widget.Button) bindings[3];
        // Views found through a tag have that tag cleared after lookup. The id-mapped views such
        // as etAmount keep theirs.
        this.btnTopUp.setTag(null);
        this.btnCancel = (android.widget.Button) bindings[2];
        this.btnCancel.setTag(null);
        this.btnConfirm = (android.widget.Button) bindings[5];
        this.btnConfirm.setTag(null);
        this.etAmount = (com.sylavel.baselibrary.view.LastInputEditText) bindings[8];
        this.imgSummary = (android.widget.ImageView) bindings[6];
        this.layoutHeader = (android.widget.LinearLayout) bindings[0];
        this.layoutHeader.setTag(null);
        this.layoutDetail = (android.widget.LinearLayout) bindings[1];
        this.layoutDetail.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.rbAlipay = (com.sylavel.baselibrary.view.DrawableRadioButton) bindings[10];
        this.rbWeixin = (com.sylavel.baselibrary.view.DrawableRadioButton) bindings[11];
        this.tvBalance = (android.widget.TextView) bindings[9];
        this.tvSummary = (android.widget.TextView) bindings[7];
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

    /**
     * Stores the handler before raising bit 0x2, so the next executeBindings reads the new value.
     * The id passed to notifyPropertyChanged is the same one setVariable maps to this setter.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * A null entity is accepted. The next executeBindings then writes null to both the title and
     * the confirm button text.
     */
    public void setWithdrawMethod(com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity WithdrawMethod) {
        this.mWithdrawMethod = WithdrawMethod;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Only bit 0x1 is raised, so the next pass changes the detail layout's visibility and leaves
     * the buttons and texts alone.
     */
    public void setExpanded(Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Replaces the flags rather than ORing them. Bit 0x8 is in every mask executeBindings tests
     * (0x9, 0xa and 0xc), so one call rewrites every bound view.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public static CrossSiteWithdrawBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, null included, throws before
        // any view is looked up.
        if (!"layout/activity_cross_site_withdraw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrossSiteWithdrawBinding(bindingComponent, view);
    }
    // Applies the pending changes to the views.
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets bits that wait for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean expanded = mExpanded;
        int expandedViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String tvTitleMWithdrawMethodMoneyRangeCn = null;
        com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity withdrawMethod = mWithdrawMethod;
        java.lang.String btnConfirmMWithdrawMethodWithdrawFlagCn = null;

        // Mask 0x9 means the expanded bit or a full refresh. For example, after setExpanded(true)
        // the flags are 0x1, 0x1 & 0x9 is nonzero, and the detail layout becomes VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (expanded != null) {
                // read expanded ? View.VISIBLE : View.GONE
                expandedViewVISIBLEViewGONE = ((expanded.booleanValue()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0xc pairs the entity bit 0x4 with the full-refresh bit 0x8. Both texts are read
        // together, so one setWithdrawMethod call refreshes the title and the confirm label.
        if ((dirtyFlags & 0xcL) != 0 && withdrawMethod != null) {
            // read withdrawMethod.moneyRangeCn
            tvTitleMWithdrawMethodMoneyRangeCn = withdrawMethod.getMoneyRangeCn();
            // read withdrawMethod.withdrawFlagCn
            btnConfirmMWithdrawMethodWithdrawFlagCn = withdrawMethod.getWithdrawFlagCn();
        }
        // Mask 0xa pairs the handler bit with a full refresh. One listener instance goes on all
        // three buttons and receives the clicked view, so it has to branch on that view to tell
        // them apart.
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnTopUp.setOnClickListener(clickHandler);
            this.btnCancel.setOnClickListener(clickHandler);
            this.btnConfirm.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.btnConfirm, btnConfirmMWithdrawMethodWithdrawFlagCn);
            TextViewBindingAdapter.setText(this.tvTitle, tvTitleMWithdrawMethodMoneyRangeCn);
        }
        // Visibility is written under the same 0x9 mask used to compute it, so the value written
        // always comes from this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutDetail.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three ids handled here; any other id returns false and changes
        // nothing. A value of the wrong type fails the cast with a ClassCastException.
        switch (variableId) {
            case 12:
                setClickHandler((android.view.View.OnClickListener) variable);
                return true;
            case 4:
                setWithdrawMethod((com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity) variable);
                return true;
            case 21:
                setExpanded((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
