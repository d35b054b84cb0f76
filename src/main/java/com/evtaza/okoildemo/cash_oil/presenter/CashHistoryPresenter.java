/*
 * Loads the user's oil expense records (ReimburseHistoryEntity) ten at a time into a list that is
 * handed to the history view once, in the constructor. Each loadList call requests the page held
 * in page and appends any results to that list. It then tells the view whether more pages exist,
 * or that nothing was found.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.cash_oil.model.ReimburseHistoryEntity;
import com.evtaza.okoildemo.mine.presenter.ListLoader;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class CashHistoryPresenter implements ListLoader {

    private HistoryView view;

    /**
     * Page to request next. It starts at 0 and moves forward only after a non-empty page arrives.
     */
    private int page;

    /**
     * Given to the view in the constructor. Records are only ever added to it here.
     */
    private List<Object> records = new ArrayList<>();

    public CashHistoryPresenter(HistoryView view) {
        this.view = view;
        page = 0;
        view.showList(records);
    }

    @Override
    public void loadList(boolean scrolled) {
        // Only a scroll-triggered load shows the indicator, but onFinish hides it in every case.
        if (scrolled) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService()
                .getOilExpenseRecords(page, 10)
                .enqueue(new ApiCallback<List<ReimburseHistoryEntity>>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void onSuccess(List<ReimburseHistoryEntity> data, PageInfo pageInfo) {
                        if (data.size() > 0) {
                            // The next request follows the server's own page number: a reply with
                            // current 0 makes the next call ask for page 1.
                            page = pageInfo.getCurrent() + 1;
                            records.addAll(data);
                        }
                        // An empty reply after earlier pages still goes through onDataLoaded.
                        // showEmpty appears only when no record has loaded yet.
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
