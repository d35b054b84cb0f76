package com.evtaza.okoildemo.base.presenter;

/**
 * 加载用户信息
 */

public interface ClientInfoLoader {

    /** 获取用户信息 */
    void loadClientInfo();
}
