/*
 * Looks up bank information for one card number under a merchant. execute sends a single query
 * built from the session's sequence number, app id and CSRF token in GlobalDataStorage, plus the
 * fixed version "1.0.0", and relays the outcome to the caller's ResultCallback.
 */
package com.webank.mbank.wepay.domain;

import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.OpenApiNetCallback;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.IBankInfoService;
import com.webank.mbank.wepay.utils.WePayLogger;

public class BankInfoUseCase implements UseCase<ResultCallback<IBankInfoService.Rsp>> {
    private static final String TAG = "BankInfoUseCase";
    private String merchantId;
    private String cardNo;

    /**
     * Both values are kept as given and sent unchanged; nothing here checks them for null or
     * format.
     */
    public BankInfoUseCase(String merchantId,String cardNo) {
        this.merchantId = merchantId;
        this.cardNo = cardNo;
    }
    @Override
    public void execute(final ResultCallback<IBankInfoService.Rsp> callback) {
        WbRestAdapterBuilder.create(IBankInfoService.class).query(GlobalDataStorage.gDefault.get().getBizSeqNo()
        , GlobalDataStorage.gDefault.get().getApp_id()
        , GlobalDataStorage.gDefault.get().getCsrfToken()
        , "1.0.0"
        , merchantId
        , cardNo, new OpenApiNetCallback<IBankInfoService.Rsp>() {
            @Override
            public void onFailed(int code, String msg) {
                WePayLogger.v(TAG, "IBankInfoService onFailed");
                callback.onError(code, msg);
            }

            @Override
            public void onOk(IBankInfoService.Rsp ret) {
                WePayLogger.v(TAG, "IBankInfoService success");
                // The response is passed on as is, with no null check, unlike the card list and
                // payment use cases.
                callback.onSuccess(ret);
            }
        });
    }
}
