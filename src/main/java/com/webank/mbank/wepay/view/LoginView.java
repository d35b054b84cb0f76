/*
 * Login outcome callbacks, driven by LoginPresenter.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;

public interface LoginView extends IView {
    void onLoginFailed(String errorMsg);

    void onLoginSuccess();
}
