/*
 * Pages through the user's held cards ten at a time into a list handed to the view at
 * construction. reload(true) shows loading, goes back to page 0 and clears the list, while
 * reload(false) requests the stored next page and appends to it. If the service rejects the
 * session, the page is closed through finishPage.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.HoldCardEntity;
import com.evtaza.okoildemo.transfer.model.TransferHoldCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferSummaryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：分页查询持有的油卡
 */
public class TransferHistoryPresenter implements ListLoader {
    private TransferSummaryView view;
    /**
     * Zero-based; it moves to current plus one only after a non-empty page.
     */
    private int nextPage;
    private List<HoldCardEntity> items = new ArrayList<>();

    public TransferHistoryPresenter(TransferSummaryView view) {
        this.view = view;
        this.nextPage = 0;
        this.view.showList(items);
    }

    @Override
    public void reload(boolean updateListUI) {
        if (updateListUI) {
            view.showLoading();
            nextPage = 0;
            items.clear();
        }
        ApiClient.INSTANCE.getService().getHoldCardList(nextPage, 10)
                .enqueue(new ApiCallback<TransferHoldCardEntity>() {
                    @Override
                    protected void onSuccess(TransferHoldCardEntity response, PageInfo pageInfo) {
                        // An empty page leaves nextPage as it was and does not call
                        // onLoadFinished.
                        if (response.getTransferCardEntities().size() > 0) {
                            nextPage = pageInfo.getCurrent() + 1;
                            items.addAll(response.getTransferCardEntities());
                            view.onLoadFinished(pageInfo.getHasNext());
                        }
                        // When nothing at all has loaded, the view's refresh is disabled and no
                        // empty view is requested.
                        if (items.size() == 0) {
                            view.disableRefresh();
                        }
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.finishPage();
                    }

                    @Override
                    protected void onFinish() {
                        // Runs even when reload(false) showed no loading.
                        view.hideLoading();
                    }
                });
    }
}
