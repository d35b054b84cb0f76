/*
 * Index screen callbacks: LoadingView states, a second loading state, and delivery of loaded
 * IndexEntity.
 */
package com.evtaza.okoildemo.index.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.index.model.IndexEntity;

public interface IndexView extends LoadingView {

    void showIndexData(IndexEntity response);

    void showLoading2();

}
