/*
 * Forwards success and failure to onOk and onFailed unless cancel has been called; after that,
 * results are dropped silently.
 */
package com.webank.mbank.common.mvp.base;

import com.webank.mbank.common.api.base.ResponseWrapper;
import com.webank.mbank.common.api.base.WbCallback;

import java.util.ArrayList;

import retrofit.client.Response;

/**
 * 支持取消的<code>callback</code>
 */

public abstract class MCallback<T> extends WbCallback<T> {
    /**
     * Never reset, so once cancelled the instance drops every later result.
     */
    private boolean isCancel = false;

    public void cancel() {
        isCancel = true;
    }

    public abstract void onFailed(ArrayList<ResponseWrapper.Ret> retList, Response response);

    public abstract void onOk(T t, Response response);

    @Override
    public void onFailure(ArrayList<ResponseWrapper.Ret> retList, Response response) {

        if (!isCancel) {
            onFailed(retList,response);
        }

    }

    @Override
    public void onSuccess(T t, Response response) {
        if (!isCancel) {
            onOk(t,response);
        }
    }
}
