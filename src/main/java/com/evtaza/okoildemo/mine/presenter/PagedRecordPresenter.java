/*
 * Loads deposit history page by page into a single list that is shared with the view. The
 * constructor gives the view that list up front. Each loadList call fetches the next page of 10
 * records and appends them. It then reports to the view either whether more pages exist or that
 * there is nothing to show.
 */
package com.evtaza.okoildemo.mine.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.entity.WithdrawHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过接口分页查询历史记录
 *
 * @see ListLoader
 */
public class PagedRecordPresenter implements ListLoader {
    private HistoryView view;
    private int page;   //可加载的历史记录页码
    /**
     * Given to the view in the constructor and only appended to, so appended pages show once the
     * view is notified.
     */
    private List<Object> records = new ArrayList<Object>();

    public PagedRecordPresenter(HistoryView view) {
        this.view = view;
        this.page = 0;
        // Runs before any request so the view's adapter and this presenter share one list.
        this.view.showList(records);
    }

    @Override
    public void loadList(boolean showLoading) {
        if (showLoading) {
            view.showLoading();
        }
        ApiClient.INSTANCE.getService().getDepositHistory(page, 10)
                .enqueue(new ApiCallback<List<WithdrawHistoryEntity>>() {
                    @Override
                    protected void onSuccess(List<WithdrawHistoryEntity> data, PageInfo pageInfo) {
                        if (data.size() > 0) {
                            // Moves forward only when records arrive. For example, current 2 with
                            // 10 items sets page to 3; an empty page keeps the same page number
                            // for the next call.
                            page = pageInfo.getCurrent() + 1;
                            records.addAll(data);
                        }
                        // Tests the accumulated list, so showEmpty happens only when no page has
                        // ever returned records.
                        if (records.size() != 0) {
                            view.onDataLoaded(pageInfo.getHasNext());
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onUnauthorized() {
                        // An unauthorized reply closes the page rather than showing a toast.
                        view.closePage();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
