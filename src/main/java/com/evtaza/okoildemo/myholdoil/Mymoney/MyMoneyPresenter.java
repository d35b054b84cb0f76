package com.evtaza.okoildemo.myholdoil.Mymoney;

public interface MyMoneyPresenter {

    /**
     * number is forwarded to getStationHistory. showLoading only controls the loading indicator.
     */
    void loadHistory(boolean showLoading,String number);

    /**
     * Pages the transaction history, with no number filter.
     */
    void loadMore(boolean showLoading);
}
