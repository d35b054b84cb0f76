/*
 * Works out how a refuel order is paid and submits it. refreshPayWay reads the order total and the
 * login balance. It then sets payWay, blend and payAmount according to whether the order's
 * available card money is used. setHasCard switches that choice on or off and recomputes, and the
 * getters expose the results to the view. pay sends the order with the payWay current at the call,
 * through submitRefuel or submitRefuelGasPay depending on the auth code, so refreshPayWay must run
 * before it.
 */
package com.evtaza.okoildemo.refuel.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.PaymentType;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.refuel.view.RefuelPayFlowView;
import com.evtaza.okoildemo.utils.CommonUtils;

import java.util.Locale;

public class PaymentPresenter implements PaymentContract {
    private RefuelPayFlowView view;

    //全局支付信息
    private PayInfoEntity recharge;
    /**
     * Starts true when maxAvailableMoney is above zero. setHasCard can turn it off, and then
     * refreshPayWay ignores that money.
     */
    private boolean hasCard; //优惠尽享
    private boolean blend; //混合支付
    private double totalAmount;//支付总金额
    private double balance; //账户余额
    /**
     * A PaymentType code set by refreshPayWay, and 0 until that first runs.
     */
    private int payWay;
    /**
     * The part still owed after the card money; isBalanceEnough compares the balance with this,
     * not with the total.
     */
    private double payAmount;


    /**
     * recharge must be non-null, since it is read right away and on every refresh.
     */
    public PaymentPresenter(RefuelPayFlowView view, PayInfoEntity recharge) {
        this.view = view;
        this.recharge = recharge;
        this.hasCard = this.recharge.getMaxAvailableMoney() > 0; //优惠券余额大于0表示可使用优惠券
    }


    @Override
    public void refreshPayWay() {
        // The order total, sent by pay with two decimals.
        totalAmount = recharge.getPayMoney(); //需要支付的金额
        // Without a login entity, balance keeps its last value, which is 0 on the first run.
        if (AppApplication.getInstance().getLoginEntity() != null)
            balance = AppApplication.getInstance().getLoginEntity().getExpendableMoney(); //账户余额

        //无论有无优惠券，均首先使用优惠券支付
        //如果有优惠券
        if (hasCard) {
            //如果优惠券的额度小于总金额，使用油卡支付--混合支付，扣除优惠券额度，使用现金支付
            if (recharge.getMaxAvailableMoney() < totalAmount) {
                // For example, a total of 200 with 50 available gives a blended payment whose
                // payAmount is subtractMoney(200, 50).
                payWay = PaymentType.Way_3_Oil_Blend.getCode();
                blend = true;
                payAmount = CommonUtils.subtractMoney(totalAmount, recharge.getMaxAvailableMoney());

            } else { //如果优惠券的额度大于等于总金额，完全使用优惠券支付
                // For example, a total of 80 with 100 available is paid fully by card, so
                // payAmount is 0 and blend is false.
                payWay = PaymentType.Way_0_Oil_Card.getCode();
                blend = false;
                payAmount = 0;
            }
        } else {
            //如果没有优惠券,判断账户余额是否足够, 如果账户余额大于等于总金额，使用余额支付
            payAmount = totalAmount;
            // Without the card, the whole total is owed and blend is true in both branches. The
            // balance only picks the way: a balance of 30 against a total of 50 gives Way_2_Cash,
            // and a balance of 50 or more gives Way_1_Balance.
            blend = true;
            if (balance < totalAmount) {
                payWay = PaymentType.Way_2_Cash.getCode();
            } else {
                payWay = PaymentType.Way_1_Balance.getCode();
            }
        }

        // The view reads the getters after this call to draw the result.
        view.showPayInfo();

    }


    /**
     * payAuthCode selects the endpoint and is also sent as an argument. For any code not listed,
     * no request is sent and the loading shown here is not hidden by this method.
     */
    @Override
    public void pay(final String payAuthCode) {
        view.showLoading();
        // Read once so the request uses the way in force at the call.
        int currentPayWay = payWay;
        switch (payAuthCode) {
            case "03":
                // Sends the full total, not payAmount, formatted in the US locale with a "."
                // separator; for example, 150.5 becomes "150.50".
                ApiClient.INSTANCE.getService()
                        .submitRefuel(recharge.getStationId(), recharge.getPumpId(), recharge.getPumpNo(),
                                recharge.getOilType(), String.format(Locale.US, "%1$1.2f", totalAmount),
                                currentPayWay, recharge.getDebitNoteId(), payAuthCode, "Android", null)
                        .enqueue(new ApiCallback<SuccessfulTradeEntity>() {

                            @Override
                            protected void onFinish() {
                                view.hideLoading();
                                view.enablePayButton();
                            }

                            @Override
                            protected void onSuccess(SuccessfulTradeEntity data, PageInfo pageInfo) {
                                // The trade answer goes to the view unchanged.
                                view.attachView(data);
                            }

                            @Override
                            protected void onError(String message) {
                                view.showToast(message);
                            }
                        });
                break;
            // Same request and handling as "03"; only the auth code sent differs.
            case "04":
                ApiClient.INSTANCE.getService()
                        .submitRefuel(recharge.getStationId(), recharge.getPumpId(), recharge.getPumpNo(),
                                recharge.getOilType(), String.format(Locale.US, "%1$1.2f", totalAmount),
                                currentPayWay, recharge.getDebitNoteId(), payAuthCode, "Android", null)
                        .enqueue(new ApiCallback<SuccessfulTradeEntity>() {

                            @Override
                            protected void onFinish() {
                                view.hideLoading();
                                view.enablePayButton();

                            }

                            @Override
                            protected void onSuccess(SuccessfulTradeEntity data, PageInfo pageInfo) {
                                view.attachView(data);
                            }

                            @Override
                            protected void onError(String message) {
                                view.showToast(message);
                            }
                        });
                break;
            case "07":
            case "06":
            case "00":
                int way = currentPayWay;
                if (way == 1) //纯余额（Way_1_Balance）传2 （Way_2_Cash）
                    way = 2;
                // This endpoint returns pay info, and its payId goes to the view through
                // showMessage.
                ApiClient.INSTANCE.getService()
                        .submitRefuelGasPay(recharge.getStationId(), recharge.getPumpId(), recharge.getPumpNo(),
                                recharge.getOilType(), String.format(Locale.US, "%1$1.2f", totalAmount),
                                way, recharge.getDebitNoteId(), payAuthCode, "Android", null)
                        .enqueue(new ApiCallback<PayInfoEntity>() {

                            @Override
                            protected void onFinish() {
                                view.hideLoading();
                                view.enablePayButton();
                            }

                            @Override
                            protected void onSuccess(PayInfoEntity data, PageInfo pageInfo) {
                                view.showMessage(data.getPayId());
                            }

                            @Override
                            protected void onError(String message) {
                                view.showToast(message);
                            }
                        });
                break;

            default:
                break;
        }

    }

    /**
     * Recomputes and redraws at once, so the getters reflect the new choice right after the call.
     */
    @Override
    public void setHasCard(boolean hasCard) {
        this.hasCard = hasCard;
        refreshPayWay();
    }

    /**
     * Reads the order directly, so it stays true even after setHasCard(false).
     */
    @Override
    public boolean hasRechargeBalance() {
        return recharge.getMaxAvailableMoney() > 0;
    }

    @Override
    public boolean getHasCard() {
        return hasCard;
    }

    @Override
    public boolean getBlend() {
        return blend;
    }

    /**
     * When the card covers everything, payAmount is 0 and any non-negative balance counts as
     * enough.
     */
    @Override
    public boolean isBalanceEnough() {
        return balance >= payAmount;
    }

    @Override
    public double getTotalAmount() {
        return totalAmount;
    }

    @Override
    public double getBalance() {
        return balance;
    }

    @Override
    public int getPayWay() {
        return payWay;
    }

    @Override
    public double getPayAmount() {
        return payAmount;
    }

}
