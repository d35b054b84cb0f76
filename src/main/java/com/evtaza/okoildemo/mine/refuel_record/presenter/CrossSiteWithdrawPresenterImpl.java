/*
 * Submits a withdrawal for the entity given at construction and writes the outcome back into that
 * same entity. submitWithdraw sends the entity's pay channel and amount through the shared API
 * service. On success it sets the withdraw status true. On error it sets it false and stores the
 * server message as the reason. In both cases it then calls the view's onWithdrawFinished, so the
 * view can read the result through getModel.
 */
package com.evtaza.okoildemo.mine.refuel_record.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.refuel_record.view.CrossSiteWithdrawView;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

import java.util.Locale;

public class CrossSiteWithdrawPresenterImpl implements CrossSiteWithdrawPresenter {

    private CrossSiteWithdrawEntity model;
    private CrossSiteWithdrawView view;

    public CrossSiteWithdrawPresenterImpl(CrossSiteWithdrawView view, CrossSiteWithdrawEntity model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void submitWithdraw() {
        // The amount is sent as text with two decimals and a dot separator whatever the device
        // locale, e.g. 12.5 becomes "12.50".
        ApiClient.INSTANCE.getService().withdrawOil(model.getPayChannel(),
                String.format(Locale.US, "%1$1.2f", model.getWithdrawAmount()))
                .enqueue(new ApiCallback<CrossSiteWithdrawEntity>() {
                    @Override
                    protected void onSuccess(CrossSiteWithdrawEntity record, PageInfo info) {
                        // Both callbacks update the model before notifying the view, because the
                        // view reads the result back from getModel.
                        model.setWithdrawStatus(true);
                        view.onWithdrawFinished();
                    }

                    @Override
                    protected void onError(String message) {
                        model.setWithdrawStatus(false);
                        model.setReason(message);
                        view.onWithdrawFinished();
                    }
                });
    }

    @Override
    public CrossSiteWithdrawEntity getModel() {
        return model;
    }

}
