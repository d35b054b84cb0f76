package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;

import java.util.List;

/**
 * 转让概览
 */
public interface TransferSummaryView extends LoadingView {

    /**
     * Lists held cards; navigateToQuick receives the position id of the card to sell.
     */
    void showList(List<HoldCardEntity> cards);

    void onLoadFinished(boolean hasMore);

    void disableRefresh();

    void finishPage();

    void navigateToQuick(String positionId);
}
