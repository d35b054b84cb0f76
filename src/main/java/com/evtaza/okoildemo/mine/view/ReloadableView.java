package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.base.LoadingView;

/**
 * Loading view that is told to reload the avatar once a new one is saved.
 */
public interface ReloadableView  extends LoadingView{

  void reloadAvatar();
}
