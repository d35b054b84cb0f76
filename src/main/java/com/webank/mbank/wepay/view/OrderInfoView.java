/*
 * Callbacks through which LoginPresenter reports the order fetched after login.
 */
package com.webank.mbank.wepay.view;

import com.webank.mbank.common.mvp.base.IView;
import com.webank.mbank.wepay.service.IOrderInfoService;

/**
 * 订单信息相关
 */
public interface OrderInfoView extends IView {
    void onOrderInfoFailed(String errMsg);

    void onOrderInfoLoaded(IOrderInfoService.Rsp rsp);
}
