/*
 * Retrieves order details for one order number and hands them to a ResultCallback. execute sends
 * the stored sequence number and CSRF token from GlobalDataStorage with version "1.0.0". Unlike
 * the card list, bank info and payment calls, it sends no app id. A null response becomes an
 * error, so callers never receive null on success.
 */
package com.webank.mbank.wepay.domain;

import android.content.Context;

import com.webank.mbank.common.api.base.WbRestAdapterBuilder;
import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.mvp.base.OpenApiNetCallback;
import com.webank.mbank.common.mvp.base.UseCase;
import com.webank.mbank.wepay.base.WePayParams;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.service.IOrderInfoService;
import com.webank.mbank.wepay.utils.WePayLogger;

/**
 * Pulls order info for the value mData.getData().getOrderNo(), using the stored session.
 */
public class OrderInfoUseCase implements UseCase<ResultCallback<IOrderInfoService.Rsp>> {
    private static final String TAG = "OrderInfoUseCase";
    private Context mContext;
    private WePayParams mData;
    public OrderInfoUseCase(Context context,WePayParams wePayParams) {
        this.mContext=context;
        this.mData=wePayParams;
    }

    @Override
    public void execute(final ResultCallback<IOrderInfoService.Rsp> callback) {
        WbRestAdapterBuilder.create(IOrderInfoService.class).pull(
                GlobalDataStorage.gDefault.get().getBizSeqNo(),
                GlobalDataStorage.gDefault.get().getCsrfToken(),
                "1.0.0",
                mData.getData().getOrderNo(),
                new OpenApiNetCallback<IOrderInfoService.Rsp>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        WePayLogger.v(TAG, "IOrderInfoService onFailed i="+code+",s="+msg);
                        callback.onError(code, msg);
                    }

                    @Override
                    public void onOk(IOrderInfoService.Rsp ret) {
                        if(ret !=null)
                        {
                            // Only whether the payer name and ID number are present is logged,
                            // never their values.
                            WePayLogger.v(TAG, "IOrderInfoService onOk,hasPayerName="+(ret.getPayerName()!=null));
                            WePayLogger.v(TAG, "IOrderInfoService onOk,hasIdNo="+(ret.getIdNo()!=null));
                            callback.onSuccess(ret);
                        }else {
                            // Code 0 with a fixed message marks an empty response.
                            callback.onError(0, "服务器返回错误");
                        }

                    }
                });
    }
}
