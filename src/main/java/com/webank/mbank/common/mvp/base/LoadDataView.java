/*
 * View contract for a context, toast messages and a loading indicator.
 */
package com.webank.mbank.common.mvp.base;

import android.content.Context;

/**
 * 常用view 接口
 */
public interface LoadDataView {

    Context getContext();

    void toast(String msg);

    void showLoading(String msg);

    void hideLoading();

}
