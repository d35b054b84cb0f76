/*
 * Submits a payment request built by the caller. execute sends the prepared SubmitReq with the
 * stored sequence number, app id, CSRF token and version "1.0.0", then turns the asynchronous
 * reply into onSuccess or onError on the given ResultCallback.
 */
package com.webank.mbank.wepay.domain;

import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.OpenApiNetCallback;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.IPaymentService;

public class PaymentUseCase implements UseCase<ResultCallback<IPaymentService.Rsp>> {
    private IPaymentService.SubmitReq req;

    /**
     * The request object is kept by reference and sent in whatever state it holds when execute
     * runs.
     */
    public PaymentUseCase(IPaymentService.SubmitReq req) {
        this.req = req;
    }

    @Override
    public void execute(final ResultCallback<IPaymentService.Rsp> callback) {
        WbRestAdapterBuilder.create(IPaymentService.class).submit(
                GlobalDataStorage.gDefault.get().getBizSeqNo(),
                GlobalDataStorage.gDefault.get().getApp_id(),
                GlobalDataStorage.gDefault.get().getCsrfToken()
                , "1.0.0"
                , req
                , new OpenApiNetCallback<IPaymentService.Rsp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onOk(IPaymentService.Rsp ret) {
                        // A null reply is turned into error code 0, so onSuccess only ever sees a
                        // non-null response.
                        if(ret !=null)
                        {
                            callback.onSuccess(ret);
                        }else {
                            callback.onError(0, "服务器错误");
                        }
                    }
                });
    }
}
