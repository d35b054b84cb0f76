/*
 * Plain holder for one payment-method row: its code, display name and icon resource id, with a
 * getter and setter per field.
 */
package com.evtaza.okoildemo.pay;

/**
 * 支付方式：PayDetailDialog 建立的支付方式行，PayTypeAdapter 显示。
 */
public class PayBean {
    /**
     * 支付方式代码，例如 "03" 账户余额、"02" 微信、"05" 支付宝、"04" 储油支付
     */
    private String payType;
    /**
     * 支付方式名称
     */
    private String payTypeName;
    /**
     * 图标资源id
     */
    private int iconId;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    /**
     * The drawable resource id for the row's icon; 0 until setIconId is called.
     */
    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
