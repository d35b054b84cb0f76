/*
 * Holds the payment parameters the server returns, which Gson fills by matching each field to the
 * JSON key in its SerializedName. Lombok adds getters plus equals and hashCode over all five
 * fields. No setters are declared, so the values arrive through deserialization.
 */
package com.evtaza.okoildemo.pay.bean;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 微众银行支付实体类
 */

@Getter
@EqualsAndHashCode
public class WePayBean {
    /**
     * SDK调用时需要用到此参数 订单流水号
     */
    @SerializedName(value = "order_no")
    private String orderNo;
    /**
     * 用户ID
     */
    @SerializedName(value = "user_id")
    private String userId;
    /**
     * 开发者ID（商户ID）
     */
    @SerializedName(value = "appId")
    private String appId;
    /**
     * 签名
     */
    @SerializedName(value = "sign")
    private String sign;
    /**
     * 会话标识
     */
    @SerializedName(value = "nonce")
    private String nonce;

    @Override
    public String toString() {
        // The labels use the JSON keys rather than the field names, and the sign is included in
        // the output.
        return "WePayBean(order_no=" + getOrderNo() + ", user_id=" + getUserId() + ", appId=" + getAppId()
                + ", sign=" + getSign() + ", nonce=" + getNonce() + ")";
    }
}
