/*
 * Presenter calls for the cash-out screen: load the expense info, then load one order by id.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

public interface CashInfoContract {

    void loadCardInfo();

    void loadOrder(String orderId);
}
