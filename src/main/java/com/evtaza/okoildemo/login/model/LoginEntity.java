/*
 * Carries the user data returned by login, mapped from JSON by Gson through each field's
 * serialized name, with Lombok's @Data generating getters, setters, equals, hashCode and toString.
 * Oil balances arrive both as a single total and as a per-type list of LeftOilEntity items. The
 * client info field has no @SerializedName annotation, unlike the others. getAuthorization
 * combines the user id and access token into one credential string.
 */
package com.evtaza.okoildemo.login.model;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.base.client.ClientInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 登录返回的数据
 */
@Data
public class LoginEntity implements Serializable {

    /**
     * 用户唯一标识
     */
    @SerializedName("clientUid")
    private String clientUid;

    /**
     * 手机号
     */
    @SerializedName("phone")
    private String phone;

    /**
     * 头像
     */
    @SerializedName("photoUrl")
    private String photoUrl;

    /**
     * 用户昵称
     */
    @SerializedName("clientNickname")
    private String clientNickname;

    /**
     * 邮箱
     */
    @SerializedName("email")
    private String email;

    /**
     * Spendable money balance as a primitive double, so it stays 0.0 when the key is absent from
     * the JSON.
     */
    @SerializedName("expendableMoney")
    private double expendableMoney;

    /**
     * 登录accessToken
     */
    @SerializedName("accessToken")
    private String accessToken;

    /**
     * 姓名
     */
    @SerializedName("realName")
    private String realName;

    /**
     * 身份证号
     */
    @SerializedName("idcard")
    private String idcard;

    /**
     * 银行卡id
     */
    @SerializedName("bankCardId")
    private String bankCardId;

    /**
     * 持卡人
     */
    @SerializedName("cardOwner")
    private String cardOwner;

    /**
     * 开户行
     */
    @SerializedName("bank")
    private String bank;

    /**
     * 银行卡号
     */
    @SerializedName("bankcard")
    private String bankcard;

    /**
     * 优惠券数量
     */
    @SerializedName("couponCount")
    private String couponCount;

    /**
     * 剩余油量
     */
    @SerializedName("totalLeftOil")
    private double totalLeftOil;

    /**
     * 细分油品用量
     */
    @SerializedName("leftOilList")
    private List<LeftOilEntity> leftOilList;

    /**
     * Held as a whole-number long that defaults to 0 when the key is absent.
     */
    @SerializedName("ucoinAmount")
    private long ucoinAmount;

    @SerializedName("wechatAppSecret")
    private String wechatAppSecret;

    /**
     * 支付宝账号
     */
    @SerializedName("alipayId")
    private String alipayId;

    /**
     * 用户名
     */
    @SerializedName("clientUsername")
    private String clientUsername;

    /**
     * 客户端信息
     */
    private ClientInfo clientInfoEntity;

    /**
     * Joins the id and token with a colon, e.g. clientUid "u1" and accessToken "t9" give "u1:t9";
     * a null part is written as the text "null".
     */
    public String getAuthorization() {
        return clientUid + ":" + accessToken;
    }

}
