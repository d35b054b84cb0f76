/*
 * Operations to load pay info, poll order and payment results, and authorize Alipay.
 */
package com.evtaza.okoildemo.refuel.presenter;

public interface AlipayPollContract {
    void loadPayInfo();

    void pollOrderStatus(String orderId);

    void stopPolling();

    void pollPaymentResult(String orderId);

    void startAlipayAuth();
}
