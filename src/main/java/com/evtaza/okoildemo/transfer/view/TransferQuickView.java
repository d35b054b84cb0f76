/*
 * Callbacks a presenter uses to drive the quick-transfer screen: show the loaded summary, report
 * the created listing, or close it.
 */
package com.evtaza.okoildemo.transfer.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;

/**
 * 快速转让
 */
public interface TransferQuickView extends LoadingView {

    void close();

    void showTransferDetail(TransferQuickEntity price);

    void onTransferCreated(VendCardEntity entity);
}
