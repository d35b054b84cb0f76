/*
 * Same cancel-and-dispatch scheme as NetCallback for the open API callbacks, where failures arrive
 * as a string error code and a message. Cancelled results are logged and dropped; a null success
 * body becomes a server failure.
 */
package com.webank.mbank.common.mvp.base;

import com.webank.mbank.common.api.base.OpenApiResponseWrapper;
import com.webank.mbank.common.api.base.WbOpenApiCallback;
import com.webank.mbank.common.utils.Logger;

import retrofit.client.Response;

public abstract class OpenApiNetCallback<V> extends WbOpenApiCallback<OpenApiResponseWrapper<V>>
        implements Callback<V> {

    private boolean isCancel =false;





    @Override
    public boolean cancel(){
        this.isCancel = true;
        return true;
    }
    @Override
    public void onFailure(String errorCode, String message, Response response) {
        if(isCancel){
            Logger.d("callback onFailed canceled!");
        }else {


            // "400102" and HTTP 401 both map to type 401 and "-3" to type 2, the values of
            // FAILED_TYPE_AUTHORITY and FAILED_TYPE_NETWORK; the code checks run before the status
            // check, so "400102" keeps the server's message.
            if("400102".equals(errorCode)){

                //平台省级token失效
                onFailed(401,message);
            }else if("-3".equals(errorCode)) {
                //处理连接失败
                onFailed(2,message);

            }else if(response !=null && response.getStatus()==Callback.FAILED_TYPE_AUTHORITY){
                onFailed(Callback.FAILED_TYPE_AUTHORITY,"登录态已经失效,请重新打开页面.");
            }else {
                //网络异常
                onFailed(0,message);
            }

        }

    }

    /**
     * 返回体根据结果处理分发
     * @param vResponseWrapper
     * @param response
     */
    @Override
    public void onSuccess(OpenApiResponseWrapper<V> vResponseWrapper, Response response) {
        if(isCancel){
            Logger.d("callback onSuccess canceled!");
        }else {
            if(vResponseWrapper==null){
                onFailed(Callback.FAILED_TYPE_SERVER,"data is invalid.");
            }else {


                onOk(vResponseWrapper.getResult());
            }

        }
    }





}
