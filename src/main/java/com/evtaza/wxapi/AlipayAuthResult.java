package com.evtaza.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat's answer to userinfo (the name is the app's own): the user's unionid and nickname.
 */
public class AlipayAuthResult {

    @SerializedName("unionid")
    private String unionid;

    @SerializedName("nickname")
    private String nickname;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }
}
