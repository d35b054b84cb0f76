/*
 * Callback contract for a screen that shows cash info and reimbursement info in separate calls,
 * gets its loading states from LoadingView, and can close itself.
 */
package com.evtaza.okoildemo.cash_oil.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.cash_oil.model.ReimburseInfoEntity;

public interface CashOilInfoView extends LoadingView {
    void showCashOilInfo(CashInfoEntity cashEntity);
    void showOilInfo(ReimburseInfoEntity reimburseEntity);
    void closePage();
}
