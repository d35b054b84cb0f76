/*
 * Contract for loading one station's details by id and coordinates.
 */
package com.evtaza.okoildemo.station.presenter;

public interface StationDetailPresenter {
    /**
     * 加载加油站详情
     */
    void loadDetail(String stationId, String longitude, String latitude);
}
