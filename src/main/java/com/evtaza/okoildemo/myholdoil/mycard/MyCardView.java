package com.evtaza.okoildemo.myholdoil.mycard;

import com.evtaza.okoildemo.base.LoadingView;

import java.util.List;

/**
 * What MyCardPresenter tells the card list.
 */
public interface MyCardView extends LoadingView {

    /**
     * The cards, as StorageOilCardEntity rows.
     */
    void showCards(List<Object> cardInfos);

    void showEmptyView();

    /**
     * A load finished; resume tells whether more can be loaded.
     */
    void finishRefresh(boolean resume);

    /**
     * The session ended: the screen closes.
     */
    void close();
}
