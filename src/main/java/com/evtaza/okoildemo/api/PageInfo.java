/*
 * Gson model for the page block of ApiResponse: the current page number and whether another page
 * follows. Absent fields stay 0 and false.
 */
package com.evtaza.okoildemo.api;

import com.google.gson.annotations.SerializedName;

/**
 * 分页
 */
public class PageInfo {

    @SerializedName("current")
    private int current;

    @SerializedName("hasNext")
    private boolean hasNext;


    public int getCurrent() {
        return current;
    }

    public boolean getHasNext() {
        return hasNext;
    }
}
