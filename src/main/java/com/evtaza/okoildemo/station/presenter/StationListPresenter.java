package com.evtaza.okoildemo.station.presenter;

import com.evtaza.okoildemo.station.entity.StationListEntity;

/**
 * 加油站列表Presenter
 */

public interface StationListPresenter {
    /**
     * Desc: 加载加油站列表
     * @param isRefresh 是否下拉刷新:true-是 or false-否
     * @param type  加载加油站类型
     */
    void loadData(boolean isRefresh, String type);

    /**
     * Returns the accumulated response, or null before the first successful load.
     */
    StationListEntity getEntity();
}
