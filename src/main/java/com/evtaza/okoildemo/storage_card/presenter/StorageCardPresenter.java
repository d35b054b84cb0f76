/*
 * The two loading requests a storage card screen makes of its presenter.
 */
package com.evtaza.okoildemo.storage_card.presenter;

public interface StorageCardPresenter {

    void loadCardList();
    void loadCardDetail(String accountId);
}
