package com.evtaza.okoildemo.myholdoil;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.bean.OilCardData;

import java.util.List;

/**
 * What MyHoldOilPresenter tells the card detail screen.
 */
public interface MyHoldOilView extends LoadingView {

    void showMessage(String message);

    /**
     * One entry per oil type of the card.
     */
    void showOilPrices(List<OilCardData.OilCardInfo> oilCardInfos);

    /**
     * The session ended: the screen closes.
     */
    void close();
}
