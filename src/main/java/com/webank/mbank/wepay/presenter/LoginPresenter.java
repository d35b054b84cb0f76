/*
 * Presenter that logs the user in and then fetches the order through two use cases run in
 * sequence. The same attached view receives callbacks as both LoginView and OrderInfoView. The
 * order request starts only inside the login success callback, so a failed login never loads order
 * info.
 */
package com.webank.mbank.wepay.presenter;

import android.content.Context;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.common.mvp.base.Presenter;
import com.webank.mbank.wepay.view.LoginView;
import com.webank.mbank.wepay.view.OrderInfoView;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.base.WePayParams;
import com.webank.mbank.wepay.domain.LoginUseCase;
import com.webank.mbank.wepay.domain.OrderInfoUseCase;
import com.webank.mbank.wepay.service.IOrderInfoService;

/**
 * 关于登录相关的
 */
public class LoginPresenter implements Presenter {

    private LoginView loginView;

    private OrderInfoView orderInfoView;

    private LoginUseCase loginUseCase;

    private OrderInfoUseCase orderInfoUseCase;


    public void attachView(IView view) {
        // Both fields hold the one view object, which must implement both LoginView and
        // OrderInfoView or a ClassCastException is thrown.
        this.loginView = (LoginView) view;
        this.orderInfoView = (OrderInfoView) view;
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

    /**
     * Context and wePayParams are final so that the nested callback can reuse them for the order
     * request.
     */
    public void login(final Context context, final WePayParams wePayParams) {
        loginUseCase = new LoginUseCase(context,wePayParams);
        loginUseCase.execute(new ResultCallback<Boolean>() {
            @Override
            public void onError(int errCode, String errMsg) {
                loginView.onLoginFailed(errMsg);
            }

            @Override
            public void onSuccess(Boolean result) {
                // The view hears about login success before the order request is sent; the Boolean
                // result is not checked.
                loginView.onLoginSuccess();
                //登录成功后，请求订单信息
                orderInfoUseCase = new OrderInfoUseCase(context,wePayParams);
                orderInfoUseCase.execute(new ResultCallback<IOrderInfoService.Rsp>() {
                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Order failures reach the view through a separate callback from login
                        // failures, and only the message is passed.
                        orderInfoView.onOrderInfoFailed(errMsg);
                    }

                    @Override
                    public void onSuccess(IOrderInfoService.Rsp result) {
                        orderInfoView.onOrderInfoLoaded(result);

                    }
                });

            }
        });
    }


}
