/*
 * Fetches a transfer's summary and submits an order for it with an amount price and a pay info id.
 */
package com.evtaza.okoildemo.transfer.presenter;

/**
 * 描述：创建转账订单
 */
public interface TransferOrderLoader {

    void loadSummary(String transferSellUid);

    void submitTransfer(String transferSellUid, String amountPrice, String payInfoId);
}
