/*
 * Contract a login presenter uses to close the login screen.
 */
package com.evtaza.okoildemo.login.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface LoginView extends LoadingView {
    /**
     * 关闭当前页面
     * */
    void finishWithResult();
}
