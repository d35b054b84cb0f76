/*
 * A gift card record that Gson fills by the serialized names, with Lombok @Data generating
 * accessors. Three derived getters choose between the sugar-bean fields and the ucoin fields. They
 * use the sugar-bean values only when sugarBeanAmount is above zero, so when both amounts are set
 * the sugar-bean values win.
 */
package com.evtaza.okoildemo.myholdoil.gift.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GiftEntity {
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("rangeCn")
    private String rangeCn;
    @SerializedName("amountCn")
    private String amountCn;
    @SerializedName("money")
    private int money;
    @SerializedName("expireDate")
    private String expireDate;
    @SerializedName("oilTypeCn")
    private String oilTypeCn;
    @SerializedName("giftCardName")
    private String giftCardName;
    @SerializedName("priceCn")
    private String priceCn;
    @SerializedName("totalMoney")
    private int totalMoney;
    @SerializedName("giftCardCode")
    private String giftCardCode;
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("sugarBeanMoney")
    private double sugarBeanMoney;
    @SerializedName("sugarBeanAmount")
    private long sugarBeanAmount;
    @SerializedName("propExpireDate")
    private String propExpireDate;
    // Replaces the generated getter, so equals/hashCode/toString see the display text
    public String getPropExpireDate() {
        // A null propExpireDate still gets the prefix, followed by the text "null".
        return "有效期至" + propExpireDate;
    }
    @SerializedName("ucoinAmount")
    private long ucoinAmount;
    @SerializedName("sugarBeanDesc")
    private String sugarBeanDesc;

    @SerializedName("ucoinDesc")
    private String ucoinDesc;

    public String getBenefitDesc() {
        // A zero or negative sugarBeanAmount falls back to ucoinDesc, even when ucoinAmount is
        // also zero.
        return sugarBeanAmount > 0 ? sugarBeanDesc : ucoinDesc;
    }

    public String getAmountText() {
        // For example, sugarBeanAmount 3 gives "3个", while sugarBeanAmount 0 with ucoinAmount 12
        // gives "12个".
        return sugarBeanAmount > 0 ? sugarBeanAmount + "个" : ucoinAmount + "个";
    }

    public String getBenefitType() {
        // Returns one of two fixed labels, chosen by the same test as the two getters above.
        return sugarBeanAmount > 0 ? "堂豆" : "油滴";
    }
}
