/*
 * Callbacks the presenter drives: header entity, shared list, refresh with load-more state, empty
 * view, close; loading and toasts come from LoadingView.
 */
package com.evtaza.okoildemo.myholdoil.Mymoney;

import com.evtaza.okoildemo.base.LoadingView;

import java.util.List;

public interface MyMoneyView extends LoadingView {

    void showEntity(MyStationHistoryEntity entity);

    void showList(List<Object> list);

    void updateList(boolean hasNext);

    void showEmptyView();

    void close();

}
