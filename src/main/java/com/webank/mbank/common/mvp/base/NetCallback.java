/*
 * Adapts the low-level success and failure callbacks to the Callback contract, turning each
 * failure into a numeric type and a user-facing message. cancel only sets a flag; results arriving
 * afterwards are logged and dropped instead of delivered.
 */
package com.webank.mbank.common.mvp.base;

import com.webank.mbank.common.api.base.ResponseWrapper;
import com.webank.mbank.common.api.base.WbCallback;
import com.webank.mbank.common.utils.Logger;

import java.util.ArrayList;

import retrofit.client.Response;

/**
 *
 *用于处理网络请求回调,常见错误判定
 * @param <V>
 */
public abstract class NetCallback<V> extends WbCallback<ResponseWrapper<V>> implements Callback<V>{
    private boolean isCancel =false;

    @Override
    public boolean cancel(){
        this.isCancel = true;
        return true;
    }


    @Override
    public void onFailure(ArrayList<ResponseWrapper.Ret> retList, Response response) {

        if(isCancel){
            Logger.d("callback onFailed canceled!");
        }else {
            // Checks run in order: a first return code of "-2" counts as a network failure even
            // when the HTTP status is 401.
            if(retList != null && retList.size()>0 && "-2".equals(retList.get(0).getRetCode())){
                //连接错误处理

                onFailed(FAILED_TYPE_NETWORK,"连接失败,请检查你的网络连接.");
            }else if(response !=null && response.getStatus()==Callback.FAILED_TYPE_AUTHORITY){

                onFailed(Callback.FAILED_TYPE_AUTHORITY,"登录已失效,请重新登陆");
            }else if(response!=null && retList != null && retList.size() > 0) {

                //重复错误处理
                onFailed(-response.getStatus(),retList2Message(retList));
            }else {

                // Reached when there is no response or no return codes; a response with status 500
                // and codes present would instead report type -500.
                onFailed(Callback.FAILED_TYPE_SERVER,"网络错误,请稍后再试");
            }

        }
    }

    /**
     * 返回体根据结果处理分发
     * @param vResponseWrapper
     * @param response
     */
    @Override
    public void onSuccess(ResponseWrapper<V> vResponseWrapper, Response response) {
        if(isCancel){
            Logger.d("callback onSuccess canceled!");
        }else {
            // A null body is reported as a server failure instead of reaching onOk as null.
            if(vResponseWrapper==null){
                onFailed(Callback.FAILED_TYPE_SERVER,"data is invalid.");
            }else {


                onOk(vResponseWrapper.getResult());
            }

        }
    }





}
