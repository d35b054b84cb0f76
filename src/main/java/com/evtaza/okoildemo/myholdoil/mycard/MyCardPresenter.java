package com.evtaza.okoildemo.myholdoil.mycard;

public interface MyCardPresenter {

    /**
     * Loads the user's stored-oil cards.
     */
    void loadCards();
}
