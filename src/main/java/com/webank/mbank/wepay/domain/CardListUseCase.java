/*
 * Fetches the card list for a merchant. execute reads the session sequence number, app id and CSRF
 * token from GlobalDataStorage, sends them with version "1.0.0" and the merchant id, and maps the
 * asynchronous result onto the caller's ResultCallback.
 */
package com.webank.mbank.wepay.domain;

import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.OpenApiNetCallback;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.ICardListService;
import com.webank.mbank.wepay.utils.WePayLogger;

public class CardListUseCase implements UseCase<ResultCallback<ICardListService.Rsp>> {
    private static final String TAG = "CardListUseCase";
    private String merchantId;
    public CardListUseCase(String merchantId) {
        this.merchantId = merchantId;
    }


    @Override
    public void execute(final ResultCallback<ICardListService.Rsp> callback) {
        WbRestAdapterBuilder.create(ICardListService.class).get(
                GlobalDataStorage.gDefault.get().getBizSeqNo()
                , GlobalDataStorage.gDefault.get().getApp_id()
                , GlobalDataStorage.gDefault.get().getCsrfToken()
                , "1.0.0"
                , merchantId
                , new OpenApiNetCallback<ICardListService.Rsp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        // The failure code and message are logged and then forwarded unchanged.
                        WePayLogger.v(TAG, "ICardListService onFailed i="+code+",s="+msg);
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onOk(ICardListService.Rsp ret) {
                        WePayLogger.v(TAG, "ICardListService success");
                        // A null body counts as an error, so onSuccess never receives null; the
                        // caller gets code 0 with a fixed message instead.
                        if(ret !=null)
                        {
                            // The whole card list is written to the log through its string form
                            // before it is delivered.
                            WePayLogger.v(TAG, "ICardListService onOk,CardList="+ret.getCardList());
                            callback.onSuccess(ret);
                        }else {
                            callback.onError(0, "服务器返回错误");
                        }

                    }
                });
    }
}
