/*
 * Operations for a payment screen: recompute the pay way from order and balance, submit payment,
 * and read the resulting amounts and flags.
 */
package com.evtaza.okoildemo.refuel.presenter;

public interface PaymentContract {

    /**
     * 根据静态数据刷新页面数据
     */
    void refreshPayWay();

    /**
     * 根据页面最新状态调用支付接口
     */
    void pay(String authCode);

    void setHasCard(boolean hasCard);

    boolean hasRechargeBalance();

    boolean getHasCard();
    boolean getBlend();
    boolean isBalanceEnough();
    double getTotalAmount();
    double getBalance();
    int getPayWay();
    double getPayAmount();
}
