package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.base.LoadingView;

/**
 * Loading view whose page closes once its work is done.
 */
public interface MineRefreshView extends LoadingView {

  void closePage();
}
