/*
 * Callbacks that GiftPresenterImpl uses to send results back to a screen. showLoading, hideLoading
 * and showToast, which the presenter also calls, come from LoadingView.
 */
package com.evtaza.okoildemo.myholdoil.gift.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.share.ShareEntity;

import java.util.List;

public interface GiftView extends LoadingView {

    void showGiftDetail(GiftEntity giftEntity);

    void onGiftCardSelected(GiftInfoEntity giftCard);

    void shareToWeChat(ShareEntity shareEntity);

    void showMessage(String message);

    void showOilProducts(List<GiftOilTypeEntity> data);

    /**
     * Called when a request reports the user as unauthorized. Each screen here finishes on it.
     */
    void close();

    void shareGiftCard(GiftInfoEntity giftCard);

    void showGiftHistory(List<GiftInfoEntity> data);
}
