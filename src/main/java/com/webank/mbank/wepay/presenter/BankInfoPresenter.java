/*
 * Presenter that asks BankInfoUseCase for bank details for a user and card number. It passes the
 * outcome to the attached BankInfoView. attachView has to run before a query, since both callbacks
 * use the stored view.
 */
package com.webank.mbank.wepay.presenter;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.common.mvp.base.Presenter;
import com.webank.mbank.wepay.view.BankInfoView;
import com.webank.mbank.wepay.base.ResultCallback;
import com.webank.mbank.wepay.domain.BankInfoUseCase;
import com.webank.mbank.wepay.service.IBankInfoService;

/**
 * 银行信息
 */
public class BankInfoPresenter implements Presenter {

    private BankInfoView bankInfoView;

    private BankInfoUseCase bankInfoUseCase;

    /**
     * Throws ClassCastException unless the view implements BankInfoView.
     */
    public void attachView(IView view) {
        this.bankInfoView = (BankInfoView) view;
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

    public void queryBankInfo(String userId, String cardNo) {
        // Each query builds a fresh use case that replaces the stored one.
        bankInfoUseCase = new BankInfoUseCase(userId, cardNo);
        bankInfoUseCase.execute(new ResultCallback<IBankInfoService.Rsp>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Only the message reaches the view; errCode is dropped here.
                bankInfoView.onBankInfoFailed(errMsg);
            }

            @Override
            public void onSuccess(IBankInfoService.Rsp result) {
                bankInfoView.onBankInfoLoaded(result);
            }
        });

    }
}
