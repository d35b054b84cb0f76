package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.pay.c.PayContract;

/**
 * Pay contract plus a hook that pays an order by the chosen method.
 */
public interface PaymentView extends PayContract{

  void payWithMethod(String orderId);
}
