/*
 * Contract for loading the next page, optionally showing a loading indicator.
 */
package com.evtaza.okoildemo.mine.presenter;

public interface ListLoader {
    void loadList(boolean showLoading);
}
