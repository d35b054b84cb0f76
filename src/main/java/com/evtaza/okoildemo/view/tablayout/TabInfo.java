package com.evtaza.okoildemo.view.tablayout;

/**
 * One tab of {@link TabChooser}: the icon drawn above the title.
 */
public class TabInfo {

    public int iconResId;
    public String title;

    public TabInfo() {
    }
}
