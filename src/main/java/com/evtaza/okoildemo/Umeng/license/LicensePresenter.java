/*
 * Drives the license payment screen: each public method puts the LicenseView into its loading
 * state, enqueues one request on the shared ApiClient service and reports the result back through
 * the view. Each callback's onFinish hook hides the loading state again. queryLicenseInfo fetches
 * the amounts for a code and hands them to the view for display. submitPayment prepares a WeChat
 * or an Alipay payment for a payId and asks the view to launch the matching payment.
 */
package com.evtaza.okoildemo.Umeng.license;

import com.evtaza.okoildemo.Umeng.View.LicenseView;
import com.evtaza.okoildemo.Umeng.model.LicenseInfoEntity;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.pay.bean.WxPayBean;

public class LicensePresenter implements LicenseContract {

    /**
     * Set once in the constructor; every success, error and finish callback below reports to this
     * view.
     */
    private LicenseView view;

    public LicensePresenter(LicenseView view) {
        this.view = view;
    }

    @Override
    public void queryLicenseInfo(String code) {
        view.showLoading();
        ApiClient.INSTANCE.getService().getLicenseGasInfo(code).enqueue(new ApiCallback<LicenseInfoEntity>() {

            @Override
            protected void onFinish() {
                super.onFinish();
                view.hideLoading();
            }

            @Override
            protected void onSuccess(LicenseInfoEntity data, PageInfo pageInfo) {
                view.showLicenseInfo(data);
            }

            @Override
            protected void onError(String message) {
                // Unlike the payment errors below, a failed lookup closes the screen after showing
                // the message, so the user never sees a screen without amounts.
                view.showError(message);
                view.finish();
            }
        });
    }

    @Override
    public void submitPayment(String payId, PayWay payWay) {
        view.showLoading();
        // Only Way_07 selects WeChat; every other value, including Way_06 and null, goes to the
        // Alipay branch.
        if (payWay == PayWay.Way_07) {
            ApiClient.INSTANCE.getService().prepareWePay(payId).enqueue(new ApiCallback<WxPayBean>() {

                @Override
                protected void onFinish() {
                    super.onFinish();
                    view.hideLoading();
                }

                @Override
                protected void onSuccess(WxPayBean data, PageInfo pageInfo) {
                    // The screen closes once WeChat reports the payment done. A failed payment
                    // shows the error and the screen stays open.
                    view.launchWxPay(data);
                }

                @Override
                protected void onError(String message) {
                    view.showError(message);
                }
            });
        } else {
            ApiClient.INSTANCE.getService().payByAlipay(payId).enqueue(new ApiCallback<String>() {

                @Override
                protected void onFinish() {
                    super.onFinish();
                    view.hideLoading();
                }

                @Override
                protected void onSuccess(String data, PageInfo pageInfo) {
                    // The string from the server is passed unchanged to launchAliPay.
                    view.launchAliPay(data);
                }

                @Override
                protected void onError(String message) {
                    view.showError(message);
                }
            });
        }
    }
}
