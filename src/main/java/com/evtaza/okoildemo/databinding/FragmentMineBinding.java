/*
 * Wires the "mine" tab. Fifteen clickable views are split between two listeners, and nine views
 * are located for the fragment to fill with the user's details. setMenuClickListener and
 * setToolbarClickListener, called directly or through setVariable, each set their own dirty bit
 * and request a rebind. executeBindings takes and clears the flags under the lock, then reattaches
 * only the groups whose bit, or the full bit, is set. No user data flows through this binding, so
 * the fragment must write those nine views itself.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtaza.okoildemo.R;

/**
 * Binding for layout/fragment_mine. Two listeners: the menu listener serves the header and every
 * menu entry, the toolbar listener the customer service, feedback and setting buttons; the
 * fragment tells the views apart by id. The user's figures are written by the fragment itself.
 * Dirty bits: 0x1 is the menu listener, 0x2 the toolbar listener and 0x4 a full invalidate.
 */
public class FragmentMineBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the nine id-found views to slots 16 to 24, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Written by the fragment only, so found by id.
        sViewsWithIds.put(R.id.iv_head, 16);
        sViewsWithIds.put(R.id.tv_nickname, 17);
        sViewsWithIds.put(R.id.login_hint, 18);
        sViewsWithIds.put(R.id.logged_in_panel, 19);
        sViewsWithIds.put(R.id.plate_tag_container, 20);
        sViewsWithIds.put(R.id.tv_balance, 21);
        sViewsWithIds.put(R.id.tv_ucoin, 22);
        sViewsWithIds.put(R.id.tv_available_money, 23);
        sViewsWithIds.put(R.id.tv_coupon_count, 24);
    }
    // views
    private final ScrollView layoutRoot;
    /**
     * Views 1 to 15 are public, so the fragment can reach them from its click handling.
     */
    public final LinearLayout rlHeader;
    public final LinearLayout llStorageCard;
    public final LinearLayout llLicencePlate;
    public final LinearLayout llBalance;
    public final LinearLayout llCoupon;
    public final LinearLayout llUB;
    public final TextView tvSwitch;
    public final TextView tvRefuelRecord;
    public final TextView tvStorageRecord;
    public final TextView tvBuyGiftCard;
    public final TextView tvExpiredRecord;
    public final TextView tvTransferHistory;
    public final TextView tvCustomService;
    public final TextView tvFeedback;
    public final ImageButton ibSetting;
    /**
     * From here on the views are located by id and never written by this binding.
     */
    public final ImageView ivHead;
    public final TextView tvNickname;
    public final TextView loginHint;
    public final LinearLayout loggedInPanel;
    public final ViewGroup plateTagContainer;
    public final TextView tvBalance;
    public final TextView tvUcoin;
    public final TextView tvAvailableMoney;
    public final TextView tvCouponCount;
    // variables
    private View.OnClickListener menuClickListener;
    /**
     * Shared by the three toolbar views; null clears their listeners.
     */
    private View.OnClickListener toolbarClickListener;
    // runtime
    private long dirtyFlags = -1;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 slots: 0 the root, 1 to 12 the menu views, 13 to 15 the toolbar views, 16 to 24 from
        // the ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.layoutRoot = (ScrollView) bindings[0];
        this.layoutRoot.setTag(null);
        // Every tagged view has its tag cleared once mapped; the id-found views from slot 16 on
        // keep theirs.
        this.rlHeader = (LinearLayout) bindings[1];
        this.rlHeader.setTag(null);
        this.llStorageCard = (LinearLayout) bindings[2];
        this.llStorageCard.setTag(null);
        this.llLicencePlate = (LinearLayout) bindings[3];
        this.llLicencePlate.setTag(null);
        this.llBalance = (LinearLayout) bindings[4];
        this.llBalance.setTag(null);
        this.llCoupon = (LinearLayout) bindings[5];
        this.llCoupon.setTag(null);
        this.llUB = (LinearLayout) bindings[6];
        this.llUB.setTag(null);
        this.tvSwitch = (TextView) bindings[7];
        this.tvSwitch.setTag(null);
        this.tvRefuelRecord = (TextView) bindings[8];
        this.tvRefuelRecord.setTag(null);
        this.tvStorageRecord = (TextView) bindings[9];
        this.tvStorageRecord.setTag(null);
        this.tvBuyGiftCard = (TextView) bindings[10];
        this.tvBuyGiftCard.setTag(null);
        this.tvExpiredRecord = (TextView) bindings[11];
        this.tvExpiredRecord.setTag(null);
        this.tvTransferHistory = (TextView) bindings[12];
        this.tvTransferHistory.setTag(null);
        this.tvCustomService = (TextView) bindings[13];
        this.tvCustomService.setTag(null);
        this.tvFeedback = (TextView) bindings[14];
        this.tvFeedback.setTag(null);
        this.ibSetting = (ImageButton) bindings[15];
        this.ibSetting.setTag(null);
        // The fragment writes these nine views itself, for example the nickname and the balance
        // figures.
        this.ivHead = (ImageView) bindings[16];
        this.tvNickname = (TextView) bindings[17];
        this.loginHint = (TextView) bindings[18];
        this.loggedInPanel = (LinearLayout) bindings[19];
        this.plateTagContainer = (ViewGroup) bindings[20];
        this.tvBalance = (TextView) bindings[21];
        this.tvUcoin = (TextView) bindings[22];
        this.tvAvailableMoney = (TextView) bindings[23];
        this.tvCouponCount = (TextView) bindings[24];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both listeners are read after the flags are taken, so a setter that lands mid-pass sets
        // its bit again and the next pass applies it.
        View.OnClickListener menuClickListener = this.menuClickListener;
        View.OnClickListener toolbarClickListener = this.toolbarClickListener;
        // 0x5 is the menu bit or the full invalidate.
        if ((dirtyFlags & 0x5L) != 0) {
            // Worked mask: after setMenuClickListener alone the flags are 0x1. 0x1 & 0x5 = 0x1
            // rebinds these twelve, and 0x1 & 0x6 = 0 leaves the toolbar alone.
            this.rlHeader.setOnClickListener(menuClickListener);
            this.llStorageCard.setOnClickListener(menuClickListener);
            this.llLicencePlate.setOnClickListener(menuClickListener);
            this.llBalance.setOnClickListener(menuClickListener);
            this.llCoupon.setOnClickListener(menuClickListener);
            this.llUB.setOnClickListener(menuClickListener);
            this.tvSwitch.setOnClickListener(menuClickListener);
            this.tvRefuelRecord.setOnClickListener(menuClickListener);
            this.tvStorageRecord.setOnClickListener(menuClickListener);
            this.tvBuyGiftCard.setOnClickListener(menuClickListener);
            this.tvExpiredRecord.setOnClickListener(menuClickListener);
            this.tvTransferHistory.setOnClickListener(menuClickListener);
        }
        // 0x6 is the toolbar bit or the full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {
            // Worked mask: after setToolbarClickListener alone the flags are 0x2. 0x2 & 0x6 = 0x2
            // rebinds these three, and 0x2 & 0x5 = 0 skips the menu.
            this.tvCustomService.setOnClickListener(toolbarClickListener);
            this.tvFeedback.setOnClickListener(toolbarClickListener);
            this.ibSetting.setOnClickListener(toolbarClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setMenuClickListener(View.OnClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
        synchronized (this) {
            // OR keeps the toolbar bit, so setting both listeners before a pass rebinds both
            // groups in that one pass.
            dirtyFlags |= 0x1L;
        }
        // The id that setVariable routes to setMenuClickListener.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setToolbarClickListener(View.OnClickListener toolbarClickListener) {
        this.toolbarClickListener = toolbarClickListener;
        synchronized (this) {
            // OR keeps the menu bit and any pending full bit.
            dirtyFlags |= 0x2L;
        }
        // The id that setVariable routes to setToolbarClickListener.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks, so a full pass reattaches all fifteen listeners.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two ids are accepted and any other returns false; a value that is not a
        // View.OnClickListener throws ClassCastException at the cast.
        switch (variableId) {
            case 11:
                setMenuClickListener((View.OnClickListener) variable);
                return true;
            case 23:
                setToolbarClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the zero passed to the superclass
        // constructor.
        return false;
    }
}
