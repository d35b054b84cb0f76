/*
 * Turns each gift-card action into one enqueued ApiClient service call and sends the reply back to
 * the GiftView passed in at construction. Results go to the matching show method. Errors go to a
 * toast, either through the view or straight through ToastUtils. A successful exchange also posts
 * a MessageEvent with index 300 on the default EventBus, which the activities use to close or
 * reload. The presenter keeps no state apart from the view.
 */
package com.evtaza.okoildemo.myholdoil.gift.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftInfoEntity;
import com.evtaza.okoildemo.myholdoil.gift.model.GiftOilTypeEntity;
import com.evtaza.okoildemo.myholdoil.gift.view.GiftView;
import com.evtaza.okoildemo.share.ShareEntity;
import com.evtaza.okoildemo.utils.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Each call shows loading first, and onFinish hides it. onUnauthorized calls
 * view.close(), which every view shown here implements as finish().
 */
public class GiftPresenterImpl implements GiftPresenter {

    /**
     * Held for the presenter's whole life, and every callback below writes back to it.
     */
    GiftView view;

    public GiftPresenterImpl(GiftView view) {
        this.view = view;
    }

    @Override
    public void loadOilProducts() {
        view.showLoading();
        // No onUnauthorized override here. Errors are shown as a toast, and the loading indicator
        // is cleared.
        ApiClient.INSTANCE.getService().getGiftCardOilTypes().enqueue(new ApiCallback<List<GiftOilTypeEntity>>() {
            @Override
            protected void onSuccess(List<GiftOilTypeEntity> data, PageInfo pageInfo) {
                view.showOilProducts(data);
            }

            @Override
            protected void onError(String ex) {
                view.showToast(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void addGiftCard(String giftCardCode) {
        view.showLoading();
        // On success, the server's reply string goes to showMessage. GiftAddActivity shows it as a
        // toast and then finishes, while MyGiftInfoActivity only shows the toast.
        ApiClient.INSTANCE.getService().addGiftCard(giftCardCode).enqueue(new ApiCallback<String>() {

            @Override
            protected void onSuccess(String data, PageInfo pageInfo) {
                view.showMessage(data);
            }

            @Override
            protected void onUnauthorized() {
                view.close();
            }

            @Override
            protected void onError(String ex) {
                view.showToast(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadGiftDetail(String giftCardCode, String oilType) {
        view.showLoading();
        // Like loadOilProducts, this call has no onUnauthorized override, so ApiCallback's own
        // handling applies here rather than view.close().
        ApiClient.INSTANCE.getService().getGiftCardInfo(giftCardCode, oilType).enqueue(new ApiCallback<GiftEntity>() {
            @Override
            protected void onSuccess(GiftEntity data, PageInfo pageInfo) {
                view.showGiftDetail(data);
            }

            @Override
            protected void onError(String ex) {
                view.showToast(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadGiftHistory(String type) {
        view.showLoading();
        // The type string is passed through unchanged. GiftHistoryActivity sends "1" and
        // MyGiftInfoActivity sends "0".
        ApiClient.INSTANCE.getService().listGiftCardInfo(type).enqueue(new ApiCallback<List<GiftInfoEntity>>() {
            @Override
            protected void onSuccess(List<GiftInfoEntity> data, PageInfo pageInfo) {
                view.showGiftHistory(data);
            }

            @Override
            protected void onUnauthorized() {
                view.close();
            }

            @Override
            protected void onError(String ex) {
                // Errors go straight to ToastUtils rather than view.showToast, so the view does
                // not decide how they are shown.
                ToastUtils.show(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void exchangeGift(String giftCardId, String oilType) {
        view.showLoading();
        // The giftCardId argument is sent as given. MyGiftInfoActivity passes the card's code
        // here.
        ApiClient.INSTANCE.getService().useGiftCard(giftCardId, oilType).enqueue(new ApiCallback<String>() {
            @Override
            protected void onSuccess(String data, PageInfo pageInfo) {
                // Posted before the toast. GiftAddActivity finishes on index 300, and
                // MyGiftInfoActivity reloads its list on it.
                EventBus.getDefault().post(new MessageEvent(300));
                view.showToast(data);
            }

            @Override
            protected void onUnauthorized() {
                view.close();
            }

            @Override
            protected void onError(String ex) {
                view.showToast(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void loadShareInfo(String giftCardCode) {
        view.showLoading();
        // The ShareEntity reply is handed to shareToWeChat. Only MyGiftInfoActivity gives that
        // method a body.
        ApiClient.INSTANCE.getService().sendGiftCard(giftCardCode).enqueue(new ApiCallback<ShareEntity>() {
            @Override
            protected void onSuccess(ShareEntity data, PageInfo pageInfo) {
                view.shareToWeChat(data);
            }

            @Override
            protected void onUnauthorized() {
                view.close();
            }

            @Override
            protected void onError(String ex) {
                // As in loadGiftHistory, errors here skip the view and use ToastUtils directly.
                ToastUtils.show(ex);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }
}
