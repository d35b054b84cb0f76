/*
 * A read-only holder for a string that Gson binds from the JSON key sign.
 */
package com.evtaza.okoildemo.auth;

import com.google.gson.annotations.SerializedName;

public class SignInfo {

    @SerializedName("sign")
    private String sign;

    public String getSign() {
        return sign;
    }
}
