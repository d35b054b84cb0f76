/*
 * Presenter that submits a payment request through PaymentUseCase and forwards the response or the
 * error message to the attached PaymentView. attachView must run first.
 */
package com.webank.mbank.wepay.presenter;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.common.mvp.base.Presenter;
import com.webank.mbank.wepay.view.PaymentView;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.domain.PaymentUseCase;
import com.webank.mbank.wepay.service.IPaymentService;

/**
 * 支付相关
 */
public class PaymentPresenter implements Presenter {

    private PaymentView paymentView;

    private PaymentUseCase paymentUseCase;

    public void attachView(IView view) {
        // If the view does not implement PaymentView, this cast throws ClassCastException.
        this.paymentView = (PaymentView) view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }


    public void submitPayment(IPaymentService.SubmitReq submitReq) {
        // The caller builds the request; a new use case is made per submission and replaces the
        // stored one.
        paymentUseCase = new PaymentUseCase(submitReq);
        paymentUseCase.execute(new ResultCallback<IPaymentService.Rsp>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // errCode is not forwarded; the view gets only errMsg.
                paymentView.onPaymentFailed(errMsg);
            }

            @Override
            public void onSuccess(IPaymentService.Rsp result) {
                paymentView.onPaymentSuccess(result);
            }
        });

    }
}
