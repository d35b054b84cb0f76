/*
 * Binds a payment-result screen to a trade record and to a click listener shared by the back and
 * done buttons. Each setter stores its value, sets a dirty bit (0x1 for the listener, 0x2 for the
 * trade) and requests a rebind; invalidateAll() sets 0x4. executeBindings() consumes the bits and
 * re-attaches the listener under mask 0x5. Under mask 0x6 it reads the record's texts and four
 * flags that decide which sections show. The oil-card section and the refuel-detail section share
 * one visibility, as do the order-number row and its text. tvPayCn is left for the caller.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;

public class ActivityRefuelPaySuccessfulBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tvPayCn is found by id into slot 18, so it keeps its tag, and executeBindings() never binds it to
        // data.
        sViewsWithIds.put(R.id.tv_pay_cn, 18);
    }

    /**
     * The buttons are public so callers can reach them directly, but their listener still comes
     * from setClickListener.
     */
    public final android.widget.Button btnBack;
    public final android.widget.Button btnDone;
    public final android.widget.TextView tvPayMoney;
    public final android.widget.TextView tvPayCn;
    private android.view.View.OnClickListener clickListener;
    /**
     * Trade record read on each pass that has bit 0x2 or 0x4 set; may be null.
     */
    private SuccessfulTradeEntity payInfo;
    // views
    private final android.widget.LinearLayout llRoot;
    private final android.widget.TextView tvTotalMoney;
    private final android.widget.TextView tvSerialNumber;
    private final android.widget.TextView tvRefuelTime;
    private final android.widget.TextView tvPayChannel;
    private final android.widget.LinearLayout layoutOrderNumber;
    private final android.widget.TextView tvOrderNumber;
    private final android.widget.LinearLayout layoutOilCard;
    private final android.widget.TextView tvOilCardTitle;
    private final android.widget.TextView tvOilCardPay;
    private final android.widget.LinearLayout layoutSaveMoney;
    private final android.widget.TextView tvSaveMoney;
    private final android.widget.LinearLayout layoutRefuelDetail;
    private final android.widget.TextView tvStationName;
    private final android.widget.TextView tvOilTypeCn;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityRefuelPaySuccessfulBinding(DataBindingComponent bindingComponent,
                                              View root) {
        super(bindingComponent, root, 0);
        // 19 slots: 0 to 17 come from binding tags and 18 from the id lookup above.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnBack = (android.widget.Button) bindings[15];
        this.btnBack.setTag(null);
        this.btnDone = (android.widget.Button) bindings[16];
        this.btnDone.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvOilCardPay = (android.widget.TextView) bindings[4];
        this.tvOilCardPay.setTag(null);
        this.tvOilCardTitle = (android.widget.TextView) bindings[3];
        this.tvOilCardTitle.setTag(null);
        this.tvPayMoney = (android.widget.TextView) bindings[1];
        this.tvPayMoney.setTag(null);
        this.tvPayChannel = (android.widget.TextView) bindings[13];
        this.tvPayChannel.setTag(null);
        // No setTag(null) here, since this view was found by id rather than by tag.
        this.tvPayCn = (android.widget.TextView) bindings[18];
        this.tvRefuelTime = (android.widget.TextView) bindings[12];
        this.tvRefuelTime.setTag(null);
        this.tvSaveMoney = (android.widget.TextView) bindings[6];
        this.tvSaveMoney.setTag(null);
        this.tvSerialNumber = (android.widget.TextView) bindings[11];
        this.tvSerialNumber.setTag(null);
        this.tvStationName = (android.widget.TextView) bindings[8];
        this.tvStationName.setTag(null);
        this.tvTotalMoney = (android.widget.TextView) bindings[10];
        this.tvTotalMoney.setTag(null);
        this.layoutOilCard = (android.widget.LinearLayout) bindings[2];
        this.layoutOilCard.setTag(null);
        this.layoutOrderNumber = (android.widget.LinearLayout) bindings[14];
        this.layoutOrderNumber.setTag(null);
        this.tvOrderNumber = (android.widget.TextView) bindings[17];
        this.tvOrderNumber.setTag(null);
        this.layoutRefuelDetail = (android.widget.LinearLayout) bindings[7];
        this.layoutRefuelDetail.setTag(null);
        this.layoutSaveMoney = (android.widget.LinearLayout) bindings[5];
        this.layoutSaveMoney.setTag(null);
        this.tvOilTypeCn = (android.widget.TextView) bindings[9];
        this.tvOilTypeCn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRefuelPaySuccessfulBinding bind(View view,
                                                          DataBindingComponent bindingComponent) {
        // Any view whose tag does not name this layout, including an untagged one, throws.
        if (!"layout/activity_refuel_pay_successful_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefuelPaySuccessfulBinding(bindingComponent, view);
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
            // 4 hits both masks in executeBindings(): 4 & 0x5 = 4 and 4 & 0x6 = 4, so a full pass
            // rebinds everything.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Setting only this bit skips the listener block: 0x2 & 0x5 = 0 but 0x2 & 0x6 = 2.
     */
    public void setPayInfo(SuccessfulTradeEntity payInfo) {
        this.payInfo = payInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the id that setVariable routes here; observers of that id are told the trade
        // changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock means a setter called mid-pass
        // leaves a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String payInfoStationName = null;
        java.lang.String payInfoOilCardPay = null;
        java.lang.String payInfoTotalMoney = null;
        java.lang.String payInfoRefuelTimeString = null;
        int layoutOrderNumberVisibility = 0;
        int oilCardPaidVisibility = 0;
        java.lang.String payInfoSaveMoney = null;
        java.lang.String payInfoPayChannelCn = null;
        java.lang.String payInfoSerialNumber = null;
        java.lang.String payInfoOrderNumber = null;
        // Fields are copied once, so the whole pass uses one consistent listener and record.
        android.view.View.OnClickListener clickListener = this.clickListener;
        int layoutSaveMoneyVisibility = 0;
        SuccessfulTradeEntity payInfo = this.payInfo;
        int showOilVisibility = 0;
        java.lang.String payInfoPayMoney = null;
        java.lang.String payInfoOilTypeCn = null;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean payInfoHasOrderNumber;
            boolean payInfoHasSaveMoney;
            boolean payInfoIsShowOil;
            boolean payInfoIsOilCardPaid;
            // Each getter runs once per pass, and the four boolean checks drive the visibilities
            // below.
            if (payInfo != null) {
                payInfoHasOrderNumber = payInfo.hasOrderNumber();
                payInfoStationName = payInfo.getStationName();
                payInfoOilCardPay = payInfo.getOilCardPayText();
                payInfoTotalMoney = payInfo.formatTotalMoney();
                payInfoIsShowOil = payInfo.isShowOil();
                payInfoRefuelTimeString = payInfo.getRefuelTime();
                payInfoIsOilCardPaid = payInfo.isOilCardPaid();
                payInfoSaveMoney = payInfo.formatSaveMoney();
                payInfoPayChannelCn = payInfo.getPayChannelCn();
                payInfoSerialNumber = payInfo.getSerialNumber();
                payInfoOrderNumber = payInfo.getOrderNumber();
                payInfoHasSaveMoney = payInfo.hasSaveMoney();
                payInfoPayMoney = payInfo.getPayMoneyText();

                payInfoOilTypeCn = payInfo.getOilTypeCn();
            } else {
                payInfoPayMoney = null;
                payInfoIsOilCardPaid = false;
                payInfoIsShowOil = false;
                payInfoHasOrderNumber = false;
                payInfoOilTypeCn = null;
                payInfoHasSaveMoney = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (payInfoHasOrderNumber) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (payInfoIsShowOil) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (payInfoIsOilCardPaid) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (payInfoHasSaveMoney) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Each boolean maps to VISIBLE or GONE, so hidden rows take no space.
            layoutOrderNumberVisibility = payInfoHasOrderNumber ? android.view.View.VISIBLE : android.view.View.GONE;
            // isShowOil drives two sections at once, the oil-card layout and the refuel-detail
            // layout.
            showOilVisibility = payInfoIsShowOil ? android.view.View.VISIBLE : android.view.View.GONE;
            // The card-paid flag controls the oil-card title and amount texts separately from the
            // oil-card layout, which follows isShowOil.
            oilCardPaidVisibility = payInfoIsOilCardPaid ? android.view.View.VISIBLE : android.view.View.GONE;
            layoutSaveMoneyVisibility = payInfoHasSaveMoney ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: flags of 0x3 after both setters give 0x3 & 0x5 = 1 and 0x3 & 0x6 = 2, so both
        // blocks run in one pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnDone.setOnClickListener(clickListener);
            this.btnBack.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalMoney, payInfoTotalMoney);
            TextViewBindingAdapter.setText(this.tvSerialNumber, payInfoSerialNumber);
            TextViewBindingAdapter.setText(this.tvRefuelTime, payInfoRefuelTimeString);
            TextViewBindingAdapter.setText(this.tvPayChannel, payInfoPayChannelCn);
            this.layoutOrderNumber.setVisibility(layoutOrderNumberVisibility);
            // The order-number text gets the same visibility as its row.
            this.tvOrderNumber.setVisibility(layoutOrderNumberVisibility);
            TextViewBindingAdapter.setText(this.tvOrderNumber, payInfoOrderNumber);
            this.layoutOilCard.setVisibility(showOilVisibility);
            this.tvOilCardTitle.setVisibility(oilCardPaidVisibility);
            TextViewBindingAdapter.setText(this.tvOilCardPay, payInfoOilCardPay);
            this.tvOilCardPay.setVisibility(oilCardPaidVisibility);
            this.layoutSaveMoney.setVisibility(layoutSaveMoneyVisibility);
            TextViewBindingAdapter.setText(this.tvSaveMoney, payInfoSaveMoney);
            this.layoutRefuelDetail.setVisibility(showOilVisibility);
            TextViewBindingAdapter.setText(this.tvStationName, payInfoStationName);
            TextViewBindingAdapter.setText(this.tvOilTypeCn, payInfoOilTypeCn);
            TextViewBindingAdapter.setText(this.tvPayMoney, payInfoPayMoney);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts ids 12 and 4 only; any other id returns false, and a value of the wrong type
        // fails at the cast.
        switch (variableId) {
            case 12:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 4:
                setPayInfo((SuccessfulTradeEntity) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are watched, so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
