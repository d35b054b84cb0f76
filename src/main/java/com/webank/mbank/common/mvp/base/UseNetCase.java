/*
 * execute remembers the callback before calling run, so cancel silences the most recent callback;
 * cancel before any execute does nothing.
 */
package com.webank.mbank.common.mvp.base;

/**
 * 网络请求的具体业务使用场景,
 * @param <T>
 */
public abstract class UseNetCase<T> implements UseCase<NetCallback<T>>{
    private NetCallback<T> callback;

    /**
     * 取消请求
     */
    public void cancel(){

        if(callback != null){
            callback.cancel();
        }
    }

    @Override
    public void execute(NetCallback<T> callback){
        this.callback = callback;
        run(callback);

    }
    protected abstract void run(NetCallback<T> callback);
}
