/*
 * Turns two storage card service calls into calls on a StorageCardView. loadCardList fetches the
 * storage card protocol text and shows its message as a notice, with a loading indicator around
 * the request. loadCardDetail fetches one card by account id and hands the result to the view,
 * which hides any loading indicator itself. Both requests are asynchronous through ApiCallback, so
 * the view methods run later, from the callback.
 */
package com.evtaza.okoildemo.storage_card.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.market_trends.entity.MarketForecastProtocolEntity;
import com.evtaza.okoildemo.storage_card.entity.StorageOilCardEntity;
import com.evtaza.okoildemo.storage_card.view.StorageCardView;

public class StorageCardPresenterImpl implements StorageCardPresenter {

    private StorageCardView view;

    public StorageCardPresenterImpl(StorageCardView view) {
        this.view = view;
    }

    @Override
    public void loadCardList() {
        // The loading indicator shown here is hidden only in onFinish, which runs on both success
        // and error.
        view.showLoading();
        ApiClient.INSTANCE.getService().getStorageCardProtocol()
                .enqueue(new ApiCallback<MarketForecastProtocolEntity>() {
                    @Override
                    protected void onSuccess(MarketForecastProtocolEntity data, PageInfo pageInfo) {
                        // Despite its name, this request yields protocol text, and only its
                        // message is passed on. The view shows it in a dialog.
                        view.showNotice(data.getMsg());
                    }

                    @Override
                    protected void onError(String error) {
                        // Errors arrive as a ready-made string and go straight to a toast.
                        view.showToast(error);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void loadCardDetail(String accountId) {
        // No loading indicator is shown here. StorageOilCardActivity.showCard calls hideLoading,
        // which does nothing when no dialog exists.
        ApiClient.INSTANCE.getService().getStorageDetail(accountId)
                .enqueue(new ApiCallback<StorageOilCardEntity>() {
                    @Override
                    protected void onSuccess(StorageOilCardEntity data, PageInfo pageInfo) {
                        view.showCard(data);
                    }

                    @Override
                    protected void onError(String error) {
                        // There is no onFinish override here, so a loading indicator shown
                        // elsewhere stays up after an error.
                        view.showToast(error);
                    }
                });
    }
}
