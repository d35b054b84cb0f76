/*
 * Pages through the user's feedback history: each loadList call fetches the next page of ten from
 * the advice list endpoint and appends it to the one list the view received at construction. The
 * next page number comes from the server's PageInfo, and an unauthorized response closes the page.
 */
package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.entity.FeedbackHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class AccountListPresenter implements ListLoader {
    private HistoryView view;
    /**
     * The same list object passed to showList; loads only ever add to it.
     */
    private List<Object> items;

    private int page;

    public AccountListPresenter(HistoryView view) {
        items = new ArrayList<>();

        this.view = view;
        page = 0;
        this.view.showList(items);
    }

    @Override
    public void loadList(boolean showLoading) {
        if (showLoading)
            view.showLoading();

        ApiClient.INSTANCE.getService().getAdviceList(
                AppApplication.getInstance().getLoginEntity() == null ? null : AppApplication.getInstance().getLoginEntity().getClientUid(),
                AppApplication.getInstance().getDeviceNo(), page, 10)
                .enqueue(new ApiCallback<List<FeedbackHistoryEntity>>() {
                    @Override
                    protected void onSuccess(List<FeedbackHistoryEntity> records, PageInfo pageInfo) {
                        if (records.size() > 0) {
                            // The next request asks for the server's current page plus one; e.g.
                            // current 0 makes the next call ask for page 1.
                            page = pageInfo.getCurrent() + 1;
                            items.addAll(records);
                            view.onDataLoaded(pageInfo.getHasNext());
                        }
                        // Runs even after an empty page, but the empty state only shows when
                        // nothing has ever loaded.
                        if (items.size() == 0)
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
                        view.closePage();
                    }
                });
    }
}
