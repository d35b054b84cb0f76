/*
 * Loads withdraw records 10 per request into one list, which the view gets once in the constructor
 * and is later told to refresh. After each non-empty page, page becomes the server's current page
 * plus one. loadList(true) only shows loading and does not clear items or reset page.
 */
package com.evtaza.okoildemo.refuel.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.view.HistoryView;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨平台加油记录
 */
public class RefuelRecordPresenter implements ListLoader {

    private HistoryView view;
    private List<Object> items = new ArrayList<>();
    /**
     * The next page index to request, starting at 0. For example, an answer whose current page is
     * 0 sets it to 1.
     */
    private int page;

    public RefuelRecordPresenter(HistoryView view) {
        this.view = view;
        page = 0;
        this.view.showList(items);
    }

    @Override
    public void loadList(boolean reset) {
        if (reset) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService().getWithdrawOilRecords(page, 10)
                .enqueue(new ApiCallback<List<CrossSiteWithdrawRecord>>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(List<CrossSiteWithdrawRecord> data, PageInfo pageInfo) {
                        // An empty page leaves page and items unchanged, so the next call asks for
                        // the same page again.
                        if (data.size() > 0) {
                            page = pageInfo.getCurrent() + 1;
                            items.addAll(data);
                        }
                        // Rows from any earlier page keep the list shown, while an empty first
                        // result shows the empty state.
                        if (items.size() != 0) {
                            view.onDataLoaded(pageInfo.getHasNext());
                        } else
                            view.showEmpty();

                    }

                    // An unauthorized answer closes the page instead of showing a toast.
                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }
}
