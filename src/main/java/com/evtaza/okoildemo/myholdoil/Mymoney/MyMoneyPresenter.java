package com.evtaza.okoildemo.myholdoil.Mymoney;

public interface MyMoneyPresenter {

    /**
     * number is forwarded to getStationAccountList. showLoading marks the first load or a reload:
     * it shows the loading indicator and starts again at the first page.
     */
    void loadHistory(boolean showLoading,String number);

    /**
     * Pages the transaction history, with no number filter.
     */
    void loadMore(boolean showLoading);
}
