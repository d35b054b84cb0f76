/*
 * Asks the server to send a one-time code for an order to a phone number. It uses the stored
 * sequence number, app id and CSRF token with version "1.0.0", and reports only whether the
 * request went through.
 */
package com.webank.mbank.wepay.domain;

import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.OpenApiNetCallback;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.IOtpService;

public class OtpUseCase implements UseCase<ResultCallback<Boolean>> {
    private String orderNo;
    private String phoneNo;
    public OtpUseCase(String orderNo, String phoneNo) {
        this.orderNo = orderNo;
        this.phoneNo = phoneNo;
    }
    @Override
    public void execute(final ResultCallback<Boolean> callback) {
        WbRestAdapterBuilder.create(IOtpService.class).send(
                GlobalDataStorage.gDefault.get().getBizSeqNo(),
                GlobalDataStorage.gDefault.get().getApp_id(),
                GlobalDataStorage.gDefault.get().getCsrfToken(),
                "1.0.0",
                orderNo,
                phoneNo,
                new OpenApiNetCallback<IOtpService.Rsp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // The server code and message pass through unchanged.
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onOk(IOtpService.Rsp ret) {
                        // The response body is not inspected; any onOk, even one with a null body,
                        // is reported as success true.
                        callback.onSuccess(true);
                    }
                });
    }
}
