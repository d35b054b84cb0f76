/*
 * Pages through one of two histories depending on type: 0 loads order history, and any other value
 * loads transfer-buy records. Each call fetches ten items at the next page number, appends them to
 * the list handed to the view at construction, and reports whether more pages exist. Both branches
 * share the same page counter and list.
 */
package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.hold_oil.model.MarketOrderHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class HoldOilListPresenter implements TypedListLoader {
    private HistoryView view;
    /**
     * Given to showList once; entities of either history type are appended to it.
     */
    private List<Object> items;

    /**
     * Zero-based page to request next; only a non-empty response moves it forward.
     */
    private int page;

    public HoldOilListPresenter(HistoryView view) {
        items = new ArrayList<>();

        this.view = view;
        page = 0;
        this.view.showList(items);
    }

    @Override
    public void loadByType(int type, boolean showLoading) {
        if (showLoading)
            view.showLoading();

        // Any type other than 0 takes the transfer-buy branch.
        if (type == 0) {
            ApiClient.INSTANCE.getService().getOrderHistory(page, 10).enqueue(new ApiCallback<List<HoldOilHistoryEntity>>() {
                @Override
                protected void onSuccess(List<HoldOilHistoryEntity> records, PageInfo pageInfo) {
                    if (records.size() > 0) {
                        // E.g. PageInfo current 2 sets page 3 for the next load.
                        page = pageInfo.getCurrent() + 1;
                        items.addAll(records);
                        view.onDataLoaded(pageInfo.getHasNext());
                    } else if (items.size() == 0) {
                        view.showEmpty();
                    }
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
                    // An unauthorized response closes the screen instead of showing an error.
                    view.closePage();
                }
            });
        } else {
            ApiClient.INSTANCE.getService().getTransferBuyPage(page, 10).enqueue(new ApiCallback<List<MarketOrderHistoryEntity>>() {
                @Override
                protected void onSuccess(List<MarketOrderHistoryEntity> records, PageInfo pageInfo) {
                    // Same paging and empty rules as the order branch.
                    if (records.size() > 0) {
                        page = pageInfo.getCurrent() + 1;
                        items.addAll(records);
                        view.onDataLoaded(pageInfo.getHasNext());
                    } else if (items.size() == 0) {
                        view.showEmpty();
                    }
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
                    view.closePage();
                }
            });
        }
    }
}
