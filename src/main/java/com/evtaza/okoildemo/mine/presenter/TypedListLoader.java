/*
 * Contract for loading the next page of a given list type.
 */
package com.evtaza.okoildemo.mine.presenter;

public interface TypedListLoader {
    void loadByType(int type, boolean showLoading);
}
