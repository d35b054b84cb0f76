package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.TransferMarketEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

import java.util.List;

/**
 * A record list view that also shows the market price and VIP status.
 */
public interface TransferRecordListView extends LoadingView {

    void showRecords(List<VendCardEntity> records);

    void showPrice(TransferMarketEntity.Price price, boolean isVipService);

    void showEmpty();

    void showRecord(VendCardEntity order);
}
