/*
 * Payment screen contract that adds a call to start paying a given order.
 */
package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.pay.contract.PayView;

public interface PaymentView extends PayView {

  void payWithMethod(String orderId);
}
