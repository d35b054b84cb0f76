/*
 * Callbacks that CashOilFragment implements: showCashOilInfo renders the cash and oil limits
 * together, the two success methods report a finished cash-out or reimbursement, and closePage
 * ends the screen.
 */
package com.evtaza.okoildemo.cash_oil.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.CashSuccessfulEntity;
import com.evtaza.okoildemo.cash_oil.model.OilInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseSuccessfulEntity;

public interface CashOilView extends LoadingView {
    void showCashOilInfo(CashInfoEntity cashInfo, OilInfoEntity oilInfo);
    void showCashSuccess(CashSuccessfulEntity entity);
    void showReimburseSuccess(ReimburseSuccessfulEntity entity);
    void closePage();
}
