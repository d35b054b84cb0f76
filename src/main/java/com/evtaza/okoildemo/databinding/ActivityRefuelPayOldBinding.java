/*
 * Binds an older pay screen with a navigation row, a station image and name, a scroll area holding
 * an oil-gun list, a kilolitre input, a coupon hint and a pay button. Except for the pay button
 * and the inner LinearLayout, views are found by id and exposed as public fields for the caller to
 * drive. The click listener is the only bound data. It is attached to both the pay button and the
 * inner layout whenever bit 0x1 (the listener) or bit 0x2 (invalidation) is set.
 */
package com.evtaza.okoildemo.databinding;

import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;

public class ActivityRefuelPayOldBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Seven views are located by id into slots 3 to 9; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.ll_navigation, 3);
        sViewsWithIds.put(R.id.ci_station, 4);
        sViewsWithIds.put(R.id.tv_station_name, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.rv_oil_gun, 7);
        sViewsWithIds.put(R.id.et_refuel_kilolitre, 8);
        sViewsWithIds.put(R.id.tv_coupon_hint, 9);
    }

    public final android.widget.Button btnPay;
    public final de.hdodenhof.circleimageview.CircleImageView ciStation;
    public final com.sylavel.baselibrary.view.LastInputEditText
            etRefuelKilolitre;
    public final android.widget.LinearLayout llNavigation;
    public final android.widget.LinearLayout llPayOld;
    public final android.support.v7.widget.RecyclerView rvOilGun;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView tvCouponHint;
    public final android.widget.TextView tvStationName;
    /**
     * One listener is shared by btnPay and llPayOld; a handler that needs to tell them apart has
     * to look at the clicked view.
     */
    private android.view.View.OnClickListener clickListener;
    // views
    private final android.widget.LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRefuelPayOldBinding(DataBindingComponent bindingComponent,
                                       View root) {
        super(bindingComponent, root, 0);
        // Ten slots in total; each cast must match the widget the layout uses at that slot, or
        // construction fails with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnPay = (android.widget.Button) bindings[2];
        // Only the tagged views in slots 0 to 2 have their tags cleared; views found by id keep
        // theirs.
        this.btnPay.setTag(null);
        this.ciStation = (de.hdodenhof.circleimageview.CircleImageView) bindings[4];
        this.etRefuelKilolitre = (com.sylavel.baselibrary.view.LastInputEditText) bindings[8];
        this.llPayOld = (android.widget.LinearLayout) bindings[1];
        this.llPayOld.setTag(null);
        this.llNavigation = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvOilGun = (android.support.v7.widget.RecyclerView) bindings[7];
        this.scrollView = (android.widget.ScrollView) bindings[6];
        this.tvCouponHint = (android.widget.TextView) bindings[9];
        this.tvStationName = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRefuelPayOldBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged one, throws.
        if (!"layout/activity_refuel_pay_old_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuelPayOldBinding(bindingComponent, view);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the next pass reattach the listener even if setClickListener was never
            // called, in which case both views get a null listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 matches the setVariable case below.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps a concurrent setter's bit from being erased
        // after it has been set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers the listener bit and the invalidation bit. Example: flags of 0x2 after
        // invalidateAll() give 0x2 & 0x3 = 2, so both views are rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPay.setOnClickListener(clickListener);
            this.llPayOld.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 12 is accepted; a value that is not an OnClickListener makes the cast throw.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
