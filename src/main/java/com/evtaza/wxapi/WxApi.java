package com.evtaza.wxapi;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * WeChat's OAuth web API (base URL https://api.weixin.qq.com/sns/): the access token for a login
 * code, then the signed-in user's profile.
 */
public interface WxApi {

    /**
     * 通过code获取access_token
     */
    @GET("oauth2/access_token")
    Call<WxTokenResponse> getAccessToken(@Query("appid") String appid, @Query("secret") String secret,
                                         @Query("code") String code, @Query("grant_type") String grantType);

    /**
     * 获取微信用户个人信息
     */
    @GET("userinfo")
    Call<AlipayAuthResult> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
}
