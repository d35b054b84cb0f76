/*
 * Contract for starting a withdrawal and reading back the entity that holds its outcome.
 */
package com.evtaza.okoildemo.mine.refuel_record.presenter;

import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

public interface CrossSiteWithdrawPresenter {
    void submitWithdraw();

    CrossSiteWithdrawEntity getModel();
}
