/*
 * Result contract with cancel; failure types are 0 server, 2 network, 401 authority and 10 local.
 */
package com.webank.mbank.common.mvp.base;

public interface Callback<T> {
    static final int FAILED_TYPE_SERVER = 0;
    static final int FAILED_TYPE_NETWORK = 2;
    static final int FAILED_TYPE_AUTHORITY = 401;
    static final int FAILED_TYPE_LOCAL = 10;


    void onOk(T data);

    void onFailed(int failType,String msg);


    boolean cancel();
}
