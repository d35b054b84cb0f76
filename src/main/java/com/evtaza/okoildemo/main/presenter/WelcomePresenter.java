/*
 * Presenter calls the welcome screen makes: a start-up report and an advertisement fetch.
 */
package com.evtaza.okoildemo.main.presenter;

public interface WelcomePresenter {

    void pollAd();

    void loadAdvertisement();
}
