/*
 * Operations for a withdraw screen: load user withdraw info, validate the typed amount, pick a pay
 * channel, bind WeChat.
 */
package com.evtaza.okoildemo.refuel.presenter;

import android.widget.EditText;

import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

public interface RechargeContract {
    double getInputAmount();
    void bindAmountInput(EditText amountInput);
    void selectPayWay(String payWay);
    CrossSiteWithdrawEntity getUser();

    void loginWithWxCode(String code);

    void loadUserInfo();

}
