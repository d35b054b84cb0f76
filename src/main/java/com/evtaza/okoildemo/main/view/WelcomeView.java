/*
 * What the welcome screen offers its presenter beyond LoadingView: display one fetched
 * advertisement.
 */
package com.evtaza.okoildemo.main.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.main.entity.AdvertisementEntity;

public interface WelcomeView extends LoadingView {

    void showAd(AdvertisementEntity advertisement);
}
