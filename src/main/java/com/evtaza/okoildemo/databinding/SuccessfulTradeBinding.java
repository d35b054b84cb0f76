/*
 * Binds a trade result layout to a SuccessfulTradeEntity and a click listener shared by two
 * buttons. The constructor maps 29 views, all located by binding tag, and queues a first pass.
 * setClickHandler sets dirty bit 1, setTradeInfo sets bit 2 and invalidateAll sets bit 4. When bit
 * 2 or 4 is pending, executeBindings reads every value from the entity in one step and derives
 * three visibilities from three booleans. It then writes all texts and visibilities together.
 */
package com.evtaza.okoildemo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;

public class SuccessfulTradeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button btnLeft;
    public final Button btnRight;
    private final LinearLayout rootLayout;
    private final TextView tvTradeType;
    private final LinearLayout llPayType;
    private final TextView tvOrderNo;
    private final TextView tvTradeTime;
    private final TextView tvAmount;
    private final TextView tvStation;
    private final TextView tvOilType;
    private final TextView tvPayType;
    private final LinearLayout llPrice;
    private final LinearLayout llCoupon;
    private final TextView tvPrice;
    private final TextView tvQuantity;
    private final TextView tvDiscount;
    private final TextView tvMemberName;
    private final TextView tvMemberNo;
    private final TextView tvRemark;
    private final TextView tvCreateTime;
    private final TextView tvPayTime;
    private final TextView tvPayAccount;
    private final TextView tvReceiver;
    private final TextView tvPhone;
    private final TextView tvAddress;
    private final TextView tvCoupon;
    private final TextView tvFee;
    private final LinearLayout llRemark;
    private final TextView tvStatus;
    private View.OnClickListener clickHandler;
    private SuccessfulTradeEntity tradeInfo;
    /**
     * The initial -1 is replaced by 4 in the constructor's invalidateAll before any pass runs.
     */
    private long dirtyFlags = -1;

    public SuccessfulTradeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 29 slots, all taken from binding tags because sViewsWithIds is null, so every mapped
        // view carries an expression and has its tag cleared.
        Object[] os = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnLeft = (Button)os[18];
        this.btnLeft.setTag((Object)null);
        this.btnRight = (Button)os[17];
        this.btnRight.setTag((Object)null);
        this.rootLayout = (LinearLayout)os[0];
        this.rootLayout.setTag((Object)null);
        this.tvTradeType = (TextView)os[1];
        this.tvTradeType.setTag((Object)null);
        this.llPayType = (LinearLayout)os[10];
        this.llPayType.setTag((Object)null);
        this.tvOrderNo = (TextView)os[11];
        this.tvOrderNo.setTag((Object)null);
        this.tvTradeTime = (TextView)os[12];
        this.tvTradeTime.setTag((Object)null);
        this.tvAmount = (TextView)os[13];
        this.tvAmount.setTag((Object)null);
        this.tvStation = (TextView)os[14];
        this.tvStation.setTag((Object)null);
        this.tvOilType = (TextView)os[15];
        this.tvOilType.setTag((Object)null);
        this.tvPayType = (TextView)os[16];
        this.tvPayType.setTag((Object)null);
        this.llPrice = (LinearLayout)os[19];
        this.llPrice.setTag((Object)null);
        this.llCoupon = (LinearLayout)os[2];
        this.llCoupon.setTag((Object)null);
        this.tvPrice = (TextView)os[20];
        this.tvPrice.setTag((Object)null);
        this.tvQuantity = (TextView)os[21];
        this.tvQuantity.setTag((Object)null);
        this.tvDiscount = (TextView)os[22];
        this.tvDiscount.setTag((Object)null);
        this.tvMemberName = (TextView)os[23];
        this.tvMemberName.setTag((Object)null);
        this.tvMemberNo = (TextView)os[24];
        this.tvMemberNo.setTag((Object)null);
        this.tvRemark = (TextView)os[25];
        this.tvRemark.setTag((Object)null);
        this.tvCreateTime = (TextView)os[26];
        this.tvCreateTime.setTag((Object)null);
        this.tvPayTime = (TextView)os[27];
        this.tvPayTime.setTag((Object)null);
        this.tvPayAccount = (TextView)os[28];
        this.tvPayAccount.setTag((Object)null);
        this.tvReceiver = (TextView)os[3];
        this.tvReceiver.setTag((Object)null);
        this.tvPhone = (TextView)os[4];
        this.tvPhone.setTag((Object)null);
        this.tvAddress = (TextView)os[5];
        this.tvAddress.setTag((Object)null);
        this.tvCoupon = (TextView)os[6];
        this.tvCoupon.setTag((Object)null);
        this.tvFee = (TextView)os[7];
        this.tvFee.setTag((Object)null);
        this.llRemark = (LinearLayout)os[8];
        this.llRemark.setTag((Object)null);
        this.tvStatus = (TextView)os[9];
        this.tvStatus.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SuccessfulTradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view from another layout fails the tag check and raises a RuntimeException that
        // includes the tag it found.
        if("layout/activity_successful_trade_0".equals(view.getTag())) {
            return new SuccessfulTradeBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so bits set by a setter during this pass survive for
        // the next pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener listener = this.clickHandler;
        String orderDealTime = null;
        boolean isPaid = false;
        boolean isPrepaid = false;
        boolean isSuccess = false;
        SuccessfulTradeEntity info = this.tradeInfo;
        String usableStationHint = null;
        String tradeStatus = null;
        String productName = null;
        String orderCreateTime = null;
        String days = null;
        String usePeriod = null;
        String payType = null;
        String orderNo = null;
        String unitPrice = null;
        String buyMonths = null;
        String quantity = null;
        String paymentWay = null;
        String sendNum = null;
        String payAmountDisplay = null;
        String pumpNo = null;
        String realPayAmount = null;
        String payMoney = null;
        int prepaidVisibility = 0;
        int priceVisibility = 0;
        int couponVisibility = 0;

        // Mask 6: the entity changed (2) or a full invalidation (4); every derived value is
        // recomputed, never just some of them.
        if ((6 & flags) != 0) {
            // With a null entity, all strings stay null and all three booleans stay false, so
            // llPayType and llRemark end up visible (0) and llPrice and llCoupon end up gone (8).
            if (info != null) {
                isPaid = info.isPrepaid();
                usableStationHint = info.getUsableStationHint();
                tradeStatus = info.getStatusText();
                productName = info.getProductName();
                orderCreateTime = info.getOrderDealTime();
                days = info.getTermTypeInterval();
                usePeriod = info.getProductExpiryDate();
                unitPrice = info.formatPrice();
                payType = info.getPayChannelString();
                payMoney = info.formatPayMoney();
                sendNum = info.formatSendNum();
                payAmountDisplay = info.formatPayMoneyDisplay();
                isPrepaid = info.isPrepaid();
                // String.valueOf turns the duration into text; when the entity is null, buyMonths
                // stays null rather than becoming the text null.
                buyMonths = String.valueOf(info.getProductDuration());
                paymentWay = info.getPayChannelCn();
                realPayAmount = info.formatPurchaseTotalAmount();
                orderNo = info.getOrderNumber();
                pumpNo = info.getPumpNo();
                orderDealTime = info.getOrderDealTime();
                quantity = info.formatPurchaseMonthAmount();
                // isPaymentSuccess() alone decides whether llCoupon is shown.
                isSuccess = info.isPaymentSuccess();

            }

            if ((6 & flags) != 0) {
                if (isPaid) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }

            if ((6 & flags) != 0) {
                if (isPrepaid) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }

            if ((6 & flags) != 0) {
                if (isSuccess) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }

            // isPaid and isPrepaid both come from isPrepaid(), so llPrice is visible exactly when
            // llPayType and llRemark are gone. Example: a prepaid trade gives 8 here and 0 for
            // priceVisibility, and a non-prepaid trade gives the reverse.
            prepaidVisibility = isPaid ? 8 : 0;
            priceVisibility = isPrepaid ? 0 : 8;
            // A successful payment gives 0 (visible) and any other result gives 8 (gone).
            couponVisibility = isSuccess ? 0 : 8;
        }

        // Mask 5: the listener changed or a full invalidation. Both buttons share one handler,
        // which can tell them apart only by the clicked View.
        if ((5 & flags) != 0) {
            this.btnLeft.setOnClickListener(listener);
            this.btnRight.setOnClickListener(listener);
        }

        // Several values feed two views each: unitPrice goes to tvTradeTime and tvCreateTime,
        // orderNo to tvAmount and tvMemberName, paymentWay to tvOilType and tvPayTime, and
        // quantity to tvRemark and tvCoupon. Changing one getter therefore changes both views.
        if ((6 & flags) != 0) {
            TextViewBindingAdapter.setText(this.tvTradeType, tradeStatus);
            this.llPayType.setVisibility(prepaidVisibility);
            TextViewBindingAdapter.setText(this.tvOrderNo, sendNum);
            TextViewBindingAdapter.setText(this.tvTradeTime, unitPrice);
            TextViewBindingAdapter.setText(this.tvAmount, orderNo);
            TextViewBindingAdapter.setText(this.tvStation, orderDealTime);
            TextViewBindingAdapter.setText(this.tvOilType, paymentWay);
            TextViewBindingAdapter.setText(this.tvPayType, usableStationHint);
            this.llPrice.setVisibility(priceVisibility);
            this.llCoupon.setVisibility(couponVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, pumpNo);
            TextViewBindingAdapter.setText(this.tvQuantity, payAmountDisplay);
            TextViewBindingAdapter.setText(this.tvDiscount, orderCreateTime);
            TextViewBindingAdapter.setText(this.tvMemberName, orderNo);
            TextViewBindingAdapter.setText(this.tvMemberNo, productName);
            TextViewBindingAdapter.setText(this.tvRemark, quantity);
            TextViewBindingAdapter.setText(this.tvCreateTime, unitPrice);
            TextViewBindingAdapter.setText(this.tvPayTime, paymentWay);
            TextViewBindingAdapter.setText(this.tvPayAccount, payMoney);
            TextViewBindingAdapter.setText(this.tvReceiver, realPayAmount);
            TextViewBindingAdapter.setText(this.tvPhone, days);
            TextViewBindingAdapter.setText(this.tvAddress, payType);
            TextViewBindingAdapter.setText(this.tvCoupon, quantity);
            TextViewBindingAdapter.setText(this.tvFee, usePeriod);
            // llRemark shares prepaidVisibility with llPayType, so the two always show or hide
            // together.
            this.llRemark.setVisibility(prepaidVisibility);
            TextViewBindingAdapter.setText(this.tvStatus, buyMonths);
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
            // Bit 4 is the full-invalidation bit, which selects both the listener block and the
            // entity block.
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
     * Null is accepted; the next pass then applies the null-entity texts and visibilities.
     */
    public void setTradeInfo(SuccessfulTradeEntity tradeInfo) {
        this.tradeInfo = tradeInfo;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    static {
        sIncludes = null;
        // No view is located by id, because every mapped view carries a binding tag.
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12:
                setClickHandler((View.OnClickListener) variable);
                return true;
            case 4:
                setTradeInfo((SuccessfulTradeEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
