/*
 * Callbacks that PaymentPresenter uses to report a submitted payment.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.wepay.service.IPaymentService;

/**
 * 支付
 */
public interface PaymentView extends IView {

    void onPaymentFailed(String errMsg);

    void onPaymentSuccess(IPaymentService.Rsp rsp);
}
