/*
 * Carries the payment parameters from a server response, filled by Gson through the SerializedName
 * keys. Lombok supplies getters and value-based equals and hashCode. With no setters declared, the
 * values come from deserialization and are then copied field by field into a PayReq.
 */
package com.evtaza.okoildemo.pay.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 微信支付实体类
 */

@Getter
@EqualsAndHashCode
public class WxPayBean {
    /**
     * 扩展字段，作为PayReq的packageValue
     */
    @SerializedName(value = "wepaypackage")
    private String wepayPackage;
    /**
     * 应用APPID
     */
    @SerializedName(value = "appid")
    private String appId;
    /**
     * 微信支付签名
     */
    @SerializedName(value = "sign")
    private String sign;
    /**
     * 商户号
     */
    @SerializedName(value = "partnerid")
    private String partnerId;
    /**
     * 支付交易会话ID
     */
    @SerializedName(value = "prepayid")
    private String prepayId;
    /**
     * 随机字符串
     */
    @SerializedName(value = "noncestr")
    private String nonceStr;
    /**
     * 时间戳
     */
    @SerializedName(value = "timestamp")
    private String timestamp;

    @Override
    public String toString() {
        // Labels follow the JSON keys, such as noncestr and prepayid, rather than the Java field
        // names, and the signature is printed too.
        return "WxPayBean(wepaypackage=" + getWepayPackage() + ", appid=" + getAppId() + ", sign=" + getSign()
                + ", partnerid=" + getPartnerId() + ", prepayid=" + getPrepayId() + ", noncestr=" + getNonceStr()
                + ", timestamp=" + getTimestamp() + ")";
    }
}
