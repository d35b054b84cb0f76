package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

import java.util.List;

/**
 * A record list view that also shows the market price and whether more pages can load.
 */
public interface TransferRecordListView extends LoadingView {

    void showTransfers(List<VendCardEntity> records);

    void onTransferLoaded(TransferMarketEntity.Price price, boolean canLoadMore);

    void showEmpty();

    void openTransferDetail(VendCardEntity order);
}
