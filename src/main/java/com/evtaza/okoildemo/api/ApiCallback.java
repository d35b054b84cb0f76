/*
 * Base Retrofit callback that sorts a response carrying an ApiResponse into hooks. Subclasses must
 * implement onSuccess and onError, and may override onFinish, onUnauthorized and onMaintenance,
 * which do nothing by default. onFinish runs last after every outcome, so it suits cleanup such as
 * hiding a loading view. Some server codes are reported only as EventBus MessageEvents, with no
 * hook called.
 */
package com.evtaza.okoildemo.api;

import com.evtaza.okoildemo.base.client.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求返回统一处理
 */
public abstract class ApiCallback<T> implements Callback<ApiResponse<T>> {

    /**
     * 成功
     *
     * @param data 数据
     */
    protected abstract void onSuccess(T data, PageInfo page);

    /**
     * 失败
     *
     * @param message 提示
     */
    protected abstract void onError(String message);

    /**
     * 请求完成
     */
    protected void onFinish() {
    }

    /**
     * 未授权
     */
    protected void onUnauthorized() {
    }

    /**
     * 维护中
     */
    protected void onMaintenance() {
    }

    @Override
    public void onResponse(Call<ApiResponse<T>> call, Response<ApiResponse<T>> response) {
        int httpCode = response.raw().code();
        if (httpCode == 200) {
            // The body's error_code is read only for HTTP 200. A code of 0 is success, and 409 or
            // 410 post a single event without calling onError.
            int code = response.body().getCode();
            if (code == 0) {
                onSuccess(response.body().getResult(), response.body().getPage());
            } else if (code == 403 || code == 406 || code == 407) {
                EventBus.getDefault().post(new MessageEvent(2));
                EventBus.getDefault().post(new MessageEvent(1));
                onUnauthorized();
            } else if (code == 409) {
                EventBus.getDefault().post(new MessageEvent(1));
            } else if (code == 410) {
                EventBus.getDefault().post(new MessageEvent(200));
            } else if (code == 999) {
                onMaintenance();
            } else {
                // Any other code, e.g. 500 inside an HTTP 200, reaches onError with the server's
                // reason text.
                onError(response.body().getReason());
            }
        } else if (httpCode == 400) {
            onError("请求失败 请稍后再试");
        } else {
            // Every status other than 200 and 400, e.g. 404 or 500, gets the same generic message.
            onError("未知错误");
        }
        onFinish();
    }

    @Override
    public void onFailure(Call<ApiResponse<T>> call, Throwable t) {
        // Retrofit calls this for network errors and bodies it cannot convert; getMessage may be
        // null.
        onError(t.getMessage());
        onFinish();
    }

}
