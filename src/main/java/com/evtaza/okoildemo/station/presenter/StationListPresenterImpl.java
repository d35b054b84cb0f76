/*
 * Pages through the station list. The banners and stations lists go to the view once, in the
 * constructor, and each response is cleared into or appended to those same objects, so the view
 * only needs a redraw through finishRefresh. page holds the next page to request and hasNext holds
 * the last reported flag. Every loaded row is also gathered into entity, the first response
 * object, which getEntity returns.
 */
package com.evtaza.okoildemo.station.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.index.model.BannerEntity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import com.evtaza.okoildemo.station.entity.StationListEntity;
import com.evtaza.okoildemo.station.view.StationListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油站列表Presenter实现类
 */

public class StationListPresenterImpl implements StationListPresenter {

    private StationListEntity entity;
    private StationListView view;
    /**
     * The next page index to request. It is reset to 0 on refresh and set to current + 1 after
     * each success.
     */
    private int page;
    /**
     * Keeps the last known value so that onError can hand the view the same pull mode again.
     */
    private boolean hasNext;
    private List<BannerEntity> banners = new ArrayList<>();
    private List<StationEntity> stations = new ArrayList<>();

    public StationListPresenterImpl(StationListView view) {
        this.view = view;
        page = 0;
        // The view gets these list objects before any data arrive. Later code only clears and
        // fills them, and never replaces them, so the view's adapter keeps seeing the live lists.
        view.showStations(banners, stations);
    }

    @Override
    public void loadData(boolean isRefresh, String type) {
        if (isRefresh) {
            // A refresh restarts at page 0 and onSuccess empties the lists when the response
            // arrives, so the first page replaces the list instead of appending to it.
            page = 0;
        }

        // Each request asks for 10 rows.
        int pageSize = 10;
        ApiClient.INSTANCE.getService().getStationList(
                AppApplication.getInstance().getRegionCode(),
                type,
                AppApplication.getInstance().getLatitude(),
                AppApplication.getInstance().getLongitude(),
                page,
                pageSize)
                .enqueue(new ApiCallback<StationListEntity>() {
                    @Override
                    protected void onSuccess(StationListEntity data, PageInfo pageInfo) {
                        // isRefresh and type are captured from the loadData call that sent this
                        // request.
                        if (isRefresh) {
                            banners.clear();
                            stations.clear();

                            if (entity != null) {
                                // entity itself is kept. After a refresh, the append branch below
                                // is taken, so its rows are emptied here first.
                                entity.getStationList().getRows().clear();
                            }
                        }

                        if (entity == null) {
                            // The first response object is kept, and its rows list becomes the
                            // accumulator that later pages are added into.
                            entity = data;
                        } else {
                            entity.getStationList().getRows().addAll(data.getStationList().getRows());
                        }

                        // Banners are refilled only on a refresh of type "01". For any other type
                        // the list stays empty after the clear. getBannerList must not be null
                        // here.
                        if (isRefresh && type.equals("01"))
                            banners.addAll(data.getBannerList());

                        // Example: a response with current 2 makes the next load-more request page
                        // 3.
                        page = data.getStationList().getCurrent() + 1;
                        stations.addAll(data.getStationList().getRows());
                        hasNext = data.getStationList().isHasNext();
                        // The view redraws the shared lists and sets its pull mode from hasNext.
                        view.finishRefresh(hasNext);

                    }

                    @Override
                    protected void onError(String msg) {
                        // On failure the lists and page stay as they were, and finishRefresh gets
                        // the previous hasNext.
                        view.showToast(msg);
                        view.finishRefresh(hasNext);
                    }
                });
    }

    @Override
    public StationListEntity getEntity() {
        return entity;
    }
}
