package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.pay.c.PayContract;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

/**
 * Adds order creation and pay-way choice to PayContract.
 */
public interface TransferPayView extends PayContract {

    void onTransferCreated(VendCardEntity order);

    void onPayWayChosen(String payWay);
}
