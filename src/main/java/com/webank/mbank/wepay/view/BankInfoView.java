/*
 * Callbacks that BankInfoPresenter uses to report a bank info lookup.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.wepay.service.IBankInfoService;

/**
 * 银行信息
 */
public interface BankInfoView extends IView {

    void onBankInfoFailed(String errMsg);

    void onBankInfoLoaded(IBankInfoService.Rsp rsp);
}
