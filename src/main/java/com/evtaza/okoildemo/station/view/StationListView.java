/*
 * Contract through which the list presenter delivers banners and stations, signals whether more
 * pages can load, and shows short messages.
 */
package com.evtaza.okoildemo.station.view;

import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.station.entity.StationEntity;

import java.util.List;

public interface StationListView {
    void finishRefresh(boolean hasMore);

    void showStations(List<BannerEntity> banners, List<StationEntity> stations);

    void showToast(String msg);
}
