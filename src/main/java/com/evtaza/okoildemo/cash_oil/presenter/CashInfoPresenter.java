/*
 * Fetches the two pieces of data the cash-out screen needs, one after the other. loadCardInfo
 * requests the expense info and passes it to the view, and CashActivity's showOilInfo then calls
 * loadOrder with an order id to fetch the exchange info. The indicator shown in loadCardInfo is
 * not hidden when it succeeds, so it stays up until loadOrder's request finishes. Errors show a
 * toast, and an unauthorized reply closes the page.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseInfoEntity;
import com.evtaza.okoildemo.cash_oil.view.CashOilInfoView;

public class CashInfoPresenter implements CashInfoContract {

    private CashOilInfoView view;

    public CashInfoPresenter(CashOilInfoView view) {
        this.view = view;
    }

    @Override
    public void loadCardInfo() {
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .getOilExpenseInfo()
                .enqueue(new ApiCallback<ReimburseInfoEntity>() {
                    @Override
                    protected void onSuccess(ReimburseInfoEntity data, PageInfo pageInfo) {
                        // There is no hideLoading here. The follow-up loadOrder request hides the
                        // indicator in its onFinish.
                        view.showOilInfo(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.hideLoading();
                        view.showToast(msg);
                    }

                    @Override
                    protected void onUnauthorized() {
                        // An unauthorized response ends the screen through closePage,
                        // which CashActivity implements as finish.
                        view.hideLoading();
                        view.closePage();
                    }
                });
    }

    @Override
    public void loadOrder(String orderId) {
        ApiClient.INSTANCE.getService()
                .getOilExchangeInfo(orderId)
                .enqueue(new ApiCallback<CashInfoEntity>() {

                    @Override
                    protected void onFinish() {
                        // Hides the indicator that loadCardInfo showed once this second request
                        // ends.
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(CashInfoEntity data, PageInfo pageInfo) {
                        view.showCashOilInfo(data);
                    }

                    @Override
                    protected void onError(String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void onUnauthorized() {
                        view.closePage();
                    }
                });
    }
}
