/*
 * Presenter that sends an OTP check through OtpUseCase and reports pass or fail to the attached
 * OtpView; attachView must come first.
 */
package com.webank.mbank.wepay.presenter;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.common.mvp.base.Presenter;
import com.webank.mbank.wepay.view.OtpView;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.domain.OtpUseCase;

/**
 * otp相关
 */
public class OtpPresenter implements Presenter {

    private OtpView otpView;

    private OtpUseCase otpUseCase;


    public void attachView(IView view) {
        // The cast throws ClassCastException if the view does not implement OtpView.
        otpView = (OtpView) view;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }


    public void verifyOtp(String otpTransNo, String otpReq) {
        // Both strings go to the use case as given, and each call replaces the stored use case.
        otpUseCase = new OtpUseCase(otpTransNo, otpReq);
        otpUseCase.execute(new ResultCallback<Boolean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                otpView.onOtpFailed(errMsg);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The Boolean result is ignored; the view is only told that the check succeeded.
                otpView.onOtpSuccess();
            }
        });
    }
}
