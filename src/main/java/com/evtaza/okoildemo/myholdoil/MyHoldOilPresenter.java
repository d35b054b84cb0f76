package com.evtaza.okoildemo.myholdoil;

public interface MyHoldOilPresenter {

    /**
     * Loads one stored-oil card.
     *
     * @param stationAccountId the card's station account
     * @param cardType         only batches of this card type when given, all batches when null
     */
    void loadOilInfo(String stationAccountId, String cardType);
}
