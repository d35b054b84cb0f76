/*
 * Runs run on an AsyncTask background thread and reports its Result on the main thread through the
 * nested Callback, which inside this class shadows the package-level Callback. setCallback must be
 * called before execute, because onPostExecute calls the callback directly.
 */
package com.webank.mbank.common.mvp.base;

import android.os.AsyncTask;

/**
 *  在后台线程执行的业务场景, 结果在主线程回调
 * @param <T>
 * @param <R>
 */
public abstract class UseTaskCase<T,R> extends AsyncTask<T,Void,UseTaskCase.Result<R>>
implements UseCase<T>{





    Callback<R> callback;

    @Override
    protected Result<R> doInBackground(T... params) {

     return   run(params);
    }

    @Override
    public void execute(T t) {
        // Passes the single argument to run as a one-element varargs array; like any AsyncTask, an
        // instance can be executed only once.
        super.execute(t);
    }

    @Override
    protected void onPostExecute(Result<R> result) {
        // A null Result reports "empty"; a Result with its flag false reports the fixed message
        // and ignores its msg, so Result.data(null) ends in onFailed with that message, not
        // "empty".
        if (result == null) {
            callback.onFailed("empty");
        } else if (result.isResult()) {
            callback.onOk(result.getData());
        } else {
            //数据存在，业务错误
            callback.onFailed("本地无卡记录");
        }
        super.onPostExecute(result);
    }

    public abstract Result<R> run(T... params);

    public void setCallback(Callback callback) {
        this.callback = callback;
        if (null == this.callback) {
            // A null callback becomes a no-op, so onPostExecute can still call it.
            this.callback = new Callback() {
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onOk(Object o) {

                }
            };
        }
    }

    /**
     * The result flag, not a null check on data, decides whether onOk is called.
     */
    public static class Result<D>{
        private boolean result;
        private String msg;
        private D data;

        public static <T> Result<T> data(T data){
            Result<T> result = new Result<T>();

            if(data == null){
                result.setResult(false);
                result.setMsg("empty");
            }else{
                result.setResult(true);
            }
            result.setData(data);
            return result;
        }

        /**
         * Leaves msg and data null.
         */
        public static Result empty(){
            Result empty = new Result();
            empty.setResult(false);

            return empty;
        }



        public D getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public boolean isResult() {
            return result;
        }

        public void setData(D data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }

    public interface Callback<R>{
        void onOk(R result);

        void onFailed(String msg);
    }
}
