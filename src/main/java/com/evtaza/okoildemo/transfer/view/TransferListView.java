/*
 * Callbacks a presenter uses to drive a transfer record list: show records, report whether more
 * pages exist, show empty, open a detail, confirm a cancel or close the page.
 */
package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

import java.util.List;

/**
 * TransferListView
 */

public interface TransferListView extends LoadingView {

    void openTransferDetail(VendCardEntity transferOrder);

    void showTransfers(List<VendCardEntity> transfers);

    void onLoadComplete(boolean hasMore);

    void finishPage();

    void confirmCancel(VendCardEntity record);

    void showEmpty();
}
