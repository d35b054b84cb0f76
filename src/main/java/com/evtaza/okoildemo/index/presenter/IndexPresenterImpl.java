/*
 * Requests the standard index for the app's current latitude, longitude and region code and
 * reports to an IndexView. Success passes the IndexEntity to showIndexData. An error calls
 * showLoading2 and then toasts the message. onFinish hides the loading indicator.
 */
package com.evtaza.okoildemo.index.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.index.model.IndexEntity;
import com.evtaza.okoildemo.index.view.IndexView;

public class IndexPresenterImpl implements IndexPresenter {

    /**
     * Screen that every request callback calls back into.
     */
    private IndexView view;


    public IndexPresenterImpl(IndexView view) {
        this.view = view;
    }

    @Override
    public void loadIndexData() {

        // Location and region are read on each call, so a location or region change is picked
        // up by the next load.
        ApiClient.INSTANCE.getService().getStandardIndex(AppApplication.getInstance().getLatitude(),
                AppApplication.getInstance().getLongitude(), AppApplication.getInstance().getRegionCode())
                .enqueue(new ApiCallback<IndexEntity>() {
                    @Override
                    protected void onError(String message) {
                        view.showLoading2();
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(IndexEntity data, PageInfo pageInfo) {

                        view.showIndexData(data);

                    }
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });

    }
}
