/*
 * Fetches the user's stored-oil cards through getMyStorageList and drives MyCardView. Loading is
 * shown before the call and hidden in onFinish. A null or empty reply shows the empty view. A
 * non-empty one is copied into a List<Object> for showCards and followed by finishRefresh(false).
 * Errors become a toast and an unauthorized reply closes the screen.
 */
package com.evtaza.okoildemo.myholdoil.mycard;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cards the user holds (getMyStorageList) into the list view.
 */
public class MyCardPresenterImpl implements MyCardPresenter {

    private MyCardView view;

    public MyCardPresenterImpl(MyCardView view) {
        this.view = view;
    }

    @Override
    public void loadCards() {
        view.showLoading();
        ApiClient.INSTANCE.getService().getMyStorageList()
                .enqueue(new ApiCallback<List<StorageOilCardEntity>>() {
                    @Override
                    protected void onSuccess(List<StorageOilCardEntity> data, PageInfo page) {
                        if (data == null || data.isEmpty()) {
                            view.showEmptyView();
                            return;
                        }
                        // The copy widens the list to List<Object>, the type showCards takes;
                        // false tells the view that no more can be loaded.
                        view.showCards(new ArrayList<Object>(data));
                        view.finishRefresh(false);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.close();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
