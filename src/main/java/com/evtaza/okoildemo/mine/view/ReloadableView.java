package com.evtaza.okoildemo.mine.view;

import com.evtaza.okoildemo.base.LoadingView;

/**
 * Loading view that is told when its page resumes, for example to reload.
 */
public interface ReloadableView  extends LoadingView{

  void onPageResume();
}
