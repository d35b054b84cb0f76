/*
 * Loading operations for one transfer card, each keyed by its sell uid.
 */
package com.evtaza.okoildemo.transfer.presenter;

/**
 * 描述：转让卡片的加载
 */
public interface TransferLoader {

    void loadDetail(String transferSellUid);

    void loadRecord(String transferSellUid);
}
