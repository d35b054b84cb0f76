/*
 * View contract that lets the profile presenter close the edit screen.
 */
package com.evtaza.okoildemo.mine.setting.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface EditUserInfoView extends LoadingView {
    void closePage();//关闭页面
}
