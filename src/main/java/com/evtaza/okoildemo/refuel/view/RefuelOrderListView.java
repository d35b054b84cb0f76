/*
 * History view contract that adds one callback delivering a CrossSiteWithdrawRecord to the order
 * list.
 */
package com.evtaza.okoildemo.refuel.view;

import com.evtaza.okoildemo.mine.view.HistoryView;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawRecord;

public interface RefuelOrderListView extends HistoryView {

    void showOrders(CrossSiteWithdrawRecord recordsEntity);
}
