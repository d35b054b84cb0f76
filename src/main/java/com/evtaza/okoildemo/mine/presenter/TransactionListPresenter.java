/*
 * Pages through expired-history records, ten per call, appending each non-empty page to the list
 * the view received at construction and reporting whether more pages exist.
 */
package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.entity.ExpiredHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class TransactionListPresenter implements ListLoader {
    private HistoryView view;
    private List<Object> items;

    /**
     * Next page to request; starts at 0 and then follows the server's current page plus one.
     */
    private int page;

    public TransactionListPresenter(HistoryView view) {
        items = new ArrayList<>();

        this.view = view;
        page = 0;
        this.view.showList(items);
    }

    @Override
    public void loadList(boolean showLoading) {
        if (showLoading)
            view.showLoading();

        ApiClient.INSTANCE.getService().getExpireHistory(page, 10).enqueue(new ApiCallback<List<ExpiredHistoryEntity>>() {
            @Override
            protected void onSuccess(List<ExpiredHistoryEntity> records, PageInfo pageInfo) {
                if (records.size() > 0) {
                    page = pageInfo.getCurrent() + 1;
                    items.addAll(records);
                }
                // Unlike the other list presenters, an empty page after earlier data still calls
                // onDataLoaded with the server's hasNext; only a list that is still empty shows
                // the empty state.
                if (items.size() != 0)
                    view.onDataLoaded(pageInfo.getHasNext());
                else
                    view.showEmpty();
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onUnauthorized() {
                // An unauthorized response closes the screen.
                view.closePage();
            }
        });
    }
}
