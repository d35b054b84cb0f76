/*
 * History view that can also show one refuel record's details, given as the entity.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import com.evtaza.okoildemo.mine.refuel_record.entity.RefuelHistoryEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

public interface RefuelRecordDetailView extends HistoryView {
    void showRecordDetail(RefuelHistoryEntity record);
}
