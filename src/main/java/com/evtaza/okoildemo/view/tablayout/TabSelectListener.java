package com.evtaza.okoildemo.view.tablayout;

/**
 * Told the position of the tab the user taps.
 */
public interface TabSelectListener {
    void onTabSelected(int position);
}
