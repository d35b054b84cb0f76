/*
 * Sends a transfer id to the service's cancellation call and, on success, both posts the returned
 * VendCardEntity on the default EventBus and shows it through the view with showOrder. Loading is
 * shown before the request and hidden in onFinish whatever the outcome, and an error reaches the
 * user only as a toast.
 */
package com.evtaza.okoildemo.transfer.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.view.TransferDetailView;

/**
 * 描述：确认转让并展示转让详情
 */
public class TransferConfirmPresenter {
    private TransferDetailView view;

    public TransferConfirmPresenter(TransferDetailView view) {
        this.view = view;
    }

    /**
     * 更新转让状态，成功后发布事件并展示转让详情
     */
    public void acceptTransfer(final String transferId) {
        // Paired with hideLoading in onFinish, so the indicator covers the whole request.
        view.showLoading();
        ApiClient.INSTANCE.getService().
                cancellation(transferId)
                .enqueue(new ApiCallback<VendCardEntity>() {
                    @Override
                    protected void onSuccess(VendCardEntity transferEntity, PageInfo pageInfo) {
                        // 发布转让结果事件
                        org.greenrobot.eventbus.EventBus.getDefault().post(transferEntity);
                        // 展示转让的详情
                        view.showOrder(transferEntity);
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
