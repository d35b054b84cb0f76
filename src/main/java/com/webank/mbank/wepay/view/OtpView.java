/*
 * OTP check outcome callbacks, driven by OtpPresenter.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;

public interface OtpView extends IView {
    void onOtpSuccess();
    void onOtpFailed(String errMsg);
}
