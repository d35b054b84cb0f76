/*
 * Gson maps the JSON key payid onto payId, which is exposed read-only; an absent key leaves 0.
 */
package com.evtaza.okoildemo.auth;

import com.google.gson.annotations.SerializedName;

public class PayInfo extends BaseModel {

    @SerializedName("payid")
    private int payId;

    public int getPayId() {
        return payId;
    }
}
