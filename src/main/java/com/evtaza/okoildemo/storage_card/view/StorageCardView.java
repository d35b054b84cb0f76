/*
 * Callbacks a storage card presenter uses to show one card or a notice, plus the LoadingView
 * calls.
 */
package com.evtaza.okoildemo.storage_card.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

public interface StorageCardView extends LoadingView {

    void showCard(StorageOilCardEntity card);
    void showNotice(String notice);
}
