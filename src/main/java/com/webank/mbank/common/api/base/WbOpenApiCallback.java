/*
 * Gives the same final success/failure dispatch as WbCallback, but for OpenApiResponseWrapper
 * bodies, and reports failures as a string code plus message instead of a Ret list. A server code
 * of "0" means success; it stores the business sequence number in GlobalDataStorage before
 * onSuccess runs. Any other server code and message go to onFailure unchanged. Local codes show
 * where a failure arose: -3 for the network, -2 for other transport errors, and -1 for empty or
 * wrongly typed bodies.
 */
package com.webank.mbank.common.api.base;

import android.text.TextUtils;

import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.utils.Logger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * OPEN API基础请求消息处理,默认返回OpenApiResponseWrapper数据格式
 */
public abstract class WbOpenApiCallback<T> implements Callback<T> {

    public static final String RET_CODE_FAILURE = "-2";
    public static final String RET_CODE_SERVER = "-1";
    public static final String RET_CODE_AUTHORITY = "400102";
    public static final String RET_CODE_SUCCESS = "0";
    public static final String RET_CODE_NETWORK = "-3";

    /**
     * 请求服务端失败
     */
    @Override
    public final void failure(RetrofitError error) {
        // Network errors return early with a null response and skip the generic logging below.
        if (error != null && RetrofitError.Kind.NETWORK.equals(error.getKind())) {
            Logger.e(error.getMessage());
            onFailure(RET_CODE_NETWORK, "网络请求失败", null);
            return;

        }

        if (error != null && error.getMessage() != null) {
            Logger.e(error.getMessage());
        } else {
            Logger.e("error message is null");
        }

        if (null == error) {
            onFailure(RET_CODE_FAILURE, "网络请求出错.", null);
        } else {
            onFailure(RET_CODE_FAILURE, "网络请求出错.", error.getResponse());
        }
    }

    /**
     * 请求成功
     */
    @Override
    public final void success(T data, Response response) {
        //server error
        if (data == null) {
            Logger.e("response is null");
            onFailure(RET_CODE_SERVER, "response is null.", response);
            return;
        }
        if (data instanceof OpenApiResponseWrapper) {
            OpenApiResponseWrapper wrapper = (OpenApiResponseWrapper) data;
            // A null server code never equals "0", so it falls through to onFailure with that null
            // code.
            if (RET_CODE_SUCCESS.equalsIgnoreCase(wrapper.getCode())) {
                if (!TextUtils.isEmpty(wrapper.getBizSeqNo())) {
                    GlobalDataStorage.gDefault.get().setBizNo(wrapper.getBizSeqNo());
                }
                onSuccess(data, response);
            } else {
                onFailure(wrapper.getCode(), wrapper.getMsg(), response);
            }
        } else {
            // Any other body type is reported as -1, the same as a null body.
            Logger.w("Your response must extends ResponseWrapper");
            onFailure(RET_CODE_SERVER, "response data format is wrong.", response);
        }
    }

    public abstract void onSuccess(T data, Response response);

    public abstract void onFailure(String code, String message, Response response);
}
