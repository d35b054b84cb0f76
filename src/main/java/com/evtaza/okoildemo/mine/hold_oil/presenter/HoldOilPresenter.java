/*
 * Loads the hold-oil order history from the API ten records per page and passes it to a
 * HistoryView. One list is built up across pages. The constructor gives that list to the view
 * once, so later pages only append to it and ask the view to redraw. After each non-empty page,
 * the next page index is taken from the server's PageInfo.
 */
package com.evtaza.okoildemo.mine.hold_oil.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class HoldOilPresenter implements ListLoader {
    private List<Object> items;
    private HistoryView view;
    private int pageIndex;

    public HoldOilPresenter(HistoryView view) {
        items = new ArrayList<>();
        this.view = view;
        pageIndex = 0;
        // The view keeps this same list reference, so items must be changed in place and never
        // replaced.
        view.showList(items);
    }

    @Override
    public void loadList(final boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService()
                .getOrderHistory(pageIndex, 10)
                .enqueue(new ApiCallback<List<HoldOilHistoryEntity>>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(List<HoldOilHistoryEntity> data, PageInfo pageInfo) {
                        if (data.size() > 0) {
                            // Worked example: if the server reports current 0, the next request
                            // asks for page 1.
                            pageIndex = pageInfo.getCurrent() + 1;
                            items.addAll(data);
                            view.onDataLoaded(pageInfo.getHasNext());
                        } else if (items.size() == 0) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });
    }
}
