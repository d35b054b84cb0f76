/*
 * Loads one station's detail asynchronously and reports back to the view. It shows the loading
 * indicator, enqueues the request and then passes the entity to showStationDetail on success or
 * shows the message as a toast on error. The indicator is hidden in onFinish, not in the success
 * or error handlers.
 */
package com.evtaza.okoildemo.station.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.view.StationDetailView;

/**
 * 加油站详情相关操作
 */

public class StationDetailPresenterImpl implements StationDetailPresenter {

    private StationDetailView view;

    public StationDetailPresenterImpl(StationDetailView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(String stationId, String longitude, String latitude) {

        view.showLoading();

        // The service takes latitude before longitude, the reverse of loadDetail's own parameter
        // order.
        ApiClient.INSTANCE.getService().getStationDetail(stationId,latitude,longitude)
                .enqueue(new ApiCallback<StationEntity>() {
                    @Override
                    protected void onFinish() {
                        // The base callback's onFinish runs before the indicator is hidden.
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(StationEntity data, PageInfo pageInfo) {
                        view.showStationDetail(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }
                });
    }
}
