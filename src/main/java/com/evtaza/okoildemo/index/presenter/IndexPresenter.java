/*
 * Defines the single operation that loads the index screen's data.
 */
package com.evtaza.okoildemo.index.presenter;

public interface IndexPresenter {
    void loadIndexData();
}
