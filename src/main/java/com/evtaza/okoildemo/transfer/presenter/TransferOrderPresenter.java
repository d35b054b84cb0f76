/*
 * Drives a quick purchase screen in two steps keyed by a transfer sell uid. loadSummary fetches
 * the product detail for display. submitTransfer sends the uid, an amount price and a pay info id
 * to the service's sell call and hands the created VendCardEntity to onTransferCreated. Both steps
 * show loading first and hide it in onFinish, after ApiCallback's own onFinish has run. The
 * presenter stores nothing between the calls, so the caller supplies the uid each time.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.TransferQuickEntity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferQuickView;

/**
 * 描述：直接购买转让明细：创建直接点购的转让订单
 */
public class TransferOrderPresenter implements TransferOrderLoader {
    private TransferQuickView view;

    public TransferOrderPresenter(TransferQuickView view) {
        this.view = view;

    }

    @Override
    public void loadSummary(String transferSellUid) {
        view.showLoading();
        // 初始化转让的详情
        ApiClient.INSTANCE.getService().
                getTransferProductDetail(transferSellUid)
                .enqueue(new ApiCallback<TransferQuickEntity>() {
                    @Override
                    protected void onSuccess(TransferQuickEntity response, PageInfo pageInfo) {
                        view.showTransferDetail(response);
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    protected void onUnauthorized() {
                        // Base handling runs first, and then the view is closed rather than left
                        // without its detail.
                        super.onUnauthorized();
                        view.close();
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void submitTransfer(String transferSellUid, String amountPrice, String payInfoId) {
        // This request has no onUnauthorized override, so a rejected session gets only
        // ApiCallback's default handling and the screen stays open.
        view.showLoading();
        // 提交交易订单
        ApiClient.INSTANCE.getService().
                sell(transferSellUid, amountPrice, payInfoId)
                .enqueue(new ApiCallback<VendCardEntity>() {
                    @Override
                    protected void onSuccess(VendCardEntity response, PageInfo pageInfo) {
                        view.onTransferCreated(response);
                    }

                    @Override
                    protected void onError(String errMsg) {
                        view.showToast(errMsg);
                    }

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }
                });

    }
}
