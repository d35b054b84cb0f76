/*
 * Mutable holder for the five string fields of a payment request, filled by WePayParams.setData
 * and read back through its getters. Every field stays null until its setter runs, and the setters
 * store whatever they are given without checking it.
 */
package com.webank.mbank.wepay.base;

public class PayParamData {

    private String appId;
    private String nonce;
    private String signature;
    private String userId;
    private String orderNo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

}
