package com.evtaza.okoildemo.login.view;

import com.evtaza.okoildemo.base.LoadingView;

/**
 * 注册
 * */
public interface RegisterView extends LoadingView {

    /**
     * 注册成功
     * */
    void onRegisterSuccess(String msg);

    /**
     * 开始倒计时，否则恢复验证码按钮
     */
    void setCountdown(boolean countdown);
}
