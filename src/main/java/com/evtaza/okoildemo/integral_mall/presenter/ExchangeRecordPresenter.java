/*
 * Loads exchange records, restarting from the first page when refresh is true.
 */
package com.evtaza.okoildemo.integral_mall.presenter;

public interface ExchangeRecordPresenter {

    void loadRecords(boolean refresh);

}
