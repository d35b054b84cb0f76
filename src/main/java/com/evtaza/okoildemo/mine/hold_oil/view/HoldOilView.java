/*
 * Adds to HistoryView a way to open the detail screen for one hold-oil order.
 */
package com.evtaza.okoildemo.mine.hold_oil.view;

import com.evtaza.okoildemo.mine.hold_oil.model.HoldOilHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

public interface HoldOilView extends HistoryView {

    void openDetail(HoldOilHistoryEntity item);
}
