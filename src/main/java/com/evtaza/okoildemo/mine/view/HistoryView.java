/*
 * Callbacks a paged list screen receives: rows, an empty state, whether more pages remain, and
 * close.
 */
package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.base.LoadingView;

import java.util.List;

public interface HistoryView extends LoadingView {

  void showList(List<Object> list);

  void showEmpty();

  void onDataLoaded(boolean hasMore);

  void closePage();
}
