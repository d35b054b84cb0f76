/*
 * Gson model of the server's common envelope: error_code, reason, result and page map to these
 * fields, with result typed by the caller's E.
 */
package com.evtaza.okoildemo.api;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<E> {

    /**
     * An absent error_code stays 0, which ApiCallback treats as success.
     */
    @SerializedName("error_code")
    private int code;
    @SerializedName("reason")
    private String reason;
    @SerializedName("result")
    private E result;
    @SerializedName("page")
    private PageInfo page;

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public E getResult() {
        return result;
    }

    public PageInfo getPage() {
        return page;
    }

}
