/*
 * Loads the user's oil exchange (cash-out) records (CashOilHistoryEntity) ten per request into a
 * list that the history view gets once, in the constructor. loadList asks for the page stored in
 * page and appends what comes back. It then reports to the view whether another page exists, or
 * shows the empty state when nothing has ever loaded.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.cash_oil.model.CashOilHistoryEntity;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class CashRecordListPresenter implements ListLoader {

    private HistoryView view;

    /**
     * Next page to fetch, starting at 0. It only advances when a reply carries at least one
     * record.
     */
    private int page;

    /**
     * Handed to the view at construction. New pages are appended to it.
     */
    private List<Object> records = new ArrayList<>();

    public CashRecordListPresenter(HistoryView view) {
        this.view = view;
        page = 0;
        view.showList(records);
    }

    @Override
    public void loadList(boolean scrolled) {
        // The indicator is shown only for a scroll-triggered load. onFinish hides it either way.
        if (scrolled) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService()
                .getOilExchangeRecords(page, 10)
                .enqueue(new ApiCallback<List<CashOilHistoryEntity>>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(List<CashOilHistoryEntity> data, PageInfo pageInfo) {
                        if (data.size() > 0) {
                            // Uses the server's current page plus one: a reply with current 2
                            // makes the next request ask for page 3.
                            page = pageInfo.getCurrent() + 1;
                            records.addAll(data);
                        }
                        // Once any record exists, even an empty later page is reported through
                        // onDataLoaded with the server's hasNext flag.
                        if (records.size() != 0) {
                            view.onDataLoaded(pageInfo.getHasNext());
                        } else {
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
