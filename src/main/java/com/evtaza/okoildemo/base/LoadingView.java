package com.evtaza.okoildemo.base;

/**
 * What every screen offers its presenter.
 */
public interface LoadingView {

    void showLoading();

    void hideLoading();

    void showToast(String message);
}
