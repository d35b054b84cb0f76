/*
 * Loads mall commodities; refresh true restarts from the first page and drops accumulated data.
 */
package com.evtaza.okoildemo.integral_mall.presenter;

public interface IntegralMallPresenter {

    void loadCommodities(boolean refresh);

}
