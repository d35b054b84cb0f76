/*
 * Gson fills the two private fields from the JSON keys named in @SerializedName; the getters only
 * read them.
 */
package com.evtaza.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to oauth2/access_token.
 */
public class WxTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("openid")
    private String openid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
