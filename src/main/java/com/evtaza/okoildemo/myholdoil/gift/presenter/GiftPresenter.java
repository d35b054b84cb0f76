/*
 * Declares the gift-card actions a screen can ask for, each one starting a single server request
 * whose result goes back to the screen's GiftView.
 */
package com.evtaza.okoildemo.myholdoil.gift.presenter;

public interface GiftPresenter {

    void loadOilProducts();

    void addGiftCard(String giftCardCode);

    void loadGiftDetail(String giftCardCode, String oilType);

    void loadGiftHistory(String type);

    void exchangeGift(String giftCardId, String oilType);

    void loadShareInfo(String giftCardCode);
}
