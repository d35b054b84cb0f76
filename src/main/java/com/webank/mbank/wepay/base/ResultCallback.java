/*
 * Async result contract: one success value or an error code and message.
 */
package com.webank.mbank.wepay.base;

/**
 * 回调
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(int errCode, String errMsg);

}
