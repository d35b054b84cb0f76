package com.evtaza.okoildemo.integral_mall.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.integral_mall.exchange.ExchangeHistory;
import com.evtaza.okoildemo.integral_mall.view.ExchangeRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through exchange history 20 records at a time and collects them into one list that the
 * view shares.
 */
public class ExchangeRecordPresenterImpl implements ExchangeRecordPresenter {

    private ExchangeRecordView view;
    private int page;
    private List<Object> records;

    public ExchangeRecordPresenterImpl(ExchangeRecordView view) {
        // This list is handed to the view once and then only changed in place, so reassigning it
        // would cut the view off from later pages.
        this.records = new ArrayList<>();
        this.view = view;
        page = 0;
        view.showRecords(records);
    }

    @Override
    public void loadRecords(final boolean refresh) {
        // A refresh shows the loading indicator and asks for the first page again; onFinish hides
        // the indicator after every call.
        if (refresh) {
            view.showLoading();
        }

        ApiClient.INSTANCE.getService().getExchangeRecord(refresh ? 0 : page, 20).enqueue(new ApiCallback<List<ExchangeHistory>>() {
            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onError(String message) {
                view.showToast(message);
            }

            @Override
            protected void onSuccess(List<ExchangeHistory> list, PageInfo pageInfo) {
                // A refresh replaces what was shown. An empty page leaves page unchanged, so the
                // next call asks for the same page again.
                if (refresh) {
                    records.clear();
                    page = 0;
                }
                if (list.size() > 0) {
                    // The next request is the server's current page plus one, e.g. current 2 gives
                    // page 3.
                    page = pageInfo.getCurrent() + 1;
                    records.addAll(list);
                }
                // Once anything has loaded, hasNext decides paging; if nothing ever loaded, the
                // empty state is shown instead.
                if (ExchangeRecordPresenterImpl.this.records.size() != 0) {
                    view.setHasMore(pageInfo.getHasNext());
                } else {
                    view.showEmpty();
                }
            }

            @Override
            protected void onUnauthorized() {
                // An unauthorized response closes this screen through closePage.
                view.closePage();
            }
        });
    }
}
