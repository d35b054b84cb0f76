/*
 * Callback the withdrawal presenter uses to signal that the request has ended, either way.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface CrossSiteWithdrawView extends LoadingView {
    void onWithdrawFinished();
}
