package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

/**
 * Adds the listing shown and the pay id of its purchase order to PayView.
 */
public interface TransferPayView extends PayView {

    void setTransferInfo(VendCardEntity order);

    void onPayResult(String payId);
}
