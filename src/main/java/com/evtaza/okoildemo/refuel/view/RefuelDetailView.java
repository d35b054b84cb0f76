/*
 * View contract with loading support for showing cross-site withdraw info, toggling the action
 * button and asking to confirm an amount.
 */
package com.evtaza.okoildemo.refuel.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

public interface RefuelDetailView extends LoadingView {

    void showRefuelInfo(CrossSiteWithdrawEntity withdrawInfo);
    void setButtonEnabled(boolean enabled);
    void showAmountConfirmDialog();
}
