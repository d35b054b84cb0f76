/*
 * Serves a transfer payment screen with two independent requests keyed by the same transfer sell
 * uid. loadDetail fetches the card detail and passes it to setTransferInfo, while loadRecord calls
 * the service's buy endpoint and hands only the returned pay id to onPayResult. Each call shows
 * loading first and hides it in onFinish, errors become toasts, and the presenter keeps no result
 * between calls.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.TransferPayInfoEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferPayView;

/**
 * 描述：转让卡片详情
 */
public class TransferDetailPresenter implements TransferLoader {
    private TransferPayView view;

    public TransferDetailPresenter(TransferPayView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(String transferSellUid) {
        view.showLoading();
        ApiClient.INSTANCE.getService().getTransferDetail(transferSellUid)
                .enqueue(new ApiCallback<VendCardEntity>() {
                    @Override
                    protected void onSuccess(VendCardEntity detailEntity, PageInfo pageInfo) {
                        view.setTransferInfo(detailEntity);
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

    @Override
    public void loadRecord(String transferSellUid) {
        view.showLoading();
        // Only getPayid of the TransferPayInfoEntity reaches the view, so onPayResult receives a
        // string rather than the whole entity.
        ApiClient.INSTANCE.getService().buy(transferSellUid)
                .enqueue(new ApiCallback<TransferPayInfoEntity>() {
                    @Override
                    protected void onSuccess(TransferPayInfoEntity payInfoEntity, PageInfo pageInfo) {
                        view.onPayResult(payInfoEntity.getPayid());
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
