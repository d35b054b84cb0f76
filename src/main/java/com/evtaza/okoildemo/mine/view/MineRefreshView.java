package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.base.LoadingView;

/**
 * Loading view that can also apply a light status bar style.
 */
public interface MineRefreshView extends LoadingView {

  void setLightStatusBar();
}
