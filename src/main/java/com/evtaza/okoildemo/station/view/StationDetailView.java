/*
 * Contract through which the detail presenter hands a loaded station to its screen, alongside
 * LoadingView's methods.
 */
package com.evtaza.okoildemo.station.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.station.entity.StationEntity;

public interface StationDetailView extends LoadingView {
    void showStationDetail(StationEntity info);
}
