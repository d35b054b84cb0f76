/*
 * Pages through the records of one transfer and can cancel that transfer. loadRecords requests the
 * next page for a given transfer id and appends to the list the view got at construction. It also
 * keeps hasNext so that an error can re-report it. cancelTransfer shows a fixed toast on success
 * and posts the returned entity on the default EventBus.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.TransferHistoryEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：根据id加载对应的转让记录
 */
public class TransferRecordPresenter {
    private TransferListView view;
    private int nextPage;
    /**
     * The last hasNext reported by the server; it stays false until a page arrives and is reused
     * by onError.
     */
    private boolean hasNext;
    private List<VendCardEntity> records = new ArrayList<>();

    public TransferRecordPresenter(TransferListView view) {
        this.view = view;
        this.nextPage = 0;
        this.view.showTransfers(records);
    }

    /**
     * 展示对应的转让记录
     */
    public void loadRecords(boolean showLoading, boolean refresh, String transferId) {
        if (showLoading) {
            view.showLoading();
        }
        // Only the page index resets here; the old records stay in the list until the response
        // arrives.
        if (refresh) {
            this.nextPage = 0;
        }
        ApiClient.INSTANCE.getService().getTransferRecords(
                transferId, nextPage, 10)
                .enqueue(new ApiCallback<TransferHistoryEntity>() {
                    @Override
                    protected void onSuccess(TransferHistoryEntity recordEntity, PageInfo pageInfo) {
                        // Results are appended before the size check, so the empty view shows only
                        // when no page has returned anything. A refresh empties the list first.
                        if (refresh) {
                            records.clear();
                        }
                        records.addAll(recordEntity.getResultList());

                        // Decided by the whole list, so after earlier results even an empty page
                        // advances nextPage. Example: ten records are held and page 1 returns none
                        // with current 1, so nextPage becomes 2 and onLoadComplete gets the new
                        // hasNext.
                        if (records.size() > 0) {
                            nextPage = pageInfo.getCurrent() + 1;
                            hasNext = pageInfo.getHasNext();
                            view.onLoadComplete(hasNext);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                        // Re-reports the cached hasNext so that a view already holding records
                        // still gets its load-complete call when a request fails.
                        if (records.size() > 0) {
                            view.onLoadComplete(hasNext);
                        }
                    }

                    @Override
                    protected void onUnauthorized() {
                        // A rejected session closes the page instead of showing a toast.
                        view.finishPage();
                    }
                });
    }

    /**
     * 取消当前的转让
     */
    public void cancelTransfer(final String transferId) {
        view.showLoading();
        ApiClient.INSTANCE.getService().
                cancellation(transferId)
                .enqueue(new ApiCallback<VendCardEntity>() {
                    @Override
                    protected void onSuccess(VendCardEntity transferEntity, PageInfo pageInfo) {
                        view.showToast("该笔转让已取消");
                        // Posted after the toast; the records list is not touched here, so any
                        // update to it depends on EventBus subscribers.
                        org.greenrobot.eventbus.EventBus.getDefault().post(transferEntity);
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

}
