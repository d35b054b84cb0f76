/*
 * View contract through which the password presenter ends the session.
 */
package com.evtaza.okoildemo.mine.setting.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface ResetPwdView extends LoadingView {

    void logout();
}
