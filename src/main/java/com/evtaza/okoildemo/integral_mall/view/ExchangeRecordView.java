/*
 * Callbacks a record presenter drives: bind the list, update paging, show the empty state, close.
 */
package com.evtaza.okoildemo.integral_mall.view;

import com.evtaza.okoildemo.base.LoadingView;

import java.util.List;

public interface ExchangeRecordView extends LoadingView {

    void showRecords(List<Object> records);

    void setHasMore(boolean hasMore);

    void showEmpty();

    void closePage();
}
