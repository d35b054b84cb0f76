package com.evtaza.okoildemo.refuel.view;

import com.evtaza.okoildemo.pay.contract.PayView;

/**
 * 加油支付流程视图接口
 */
public interface RefuelPayFlowView extends PayView {

    /**
     * 显示提示信息
     */
    void showMessage(String msg);

    void showPayInfo();

    /**
     * Returns nothing, unlike getCurrentActivity in RefuelPayView, which returns the Activity.
     */
    void enablePayButton();
}
