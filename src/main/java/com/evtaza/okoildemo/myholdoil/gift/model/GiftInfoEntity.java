/*
 * A gift card held by the user, filled by Gson, with Lombok @Data generating the accessors that
 * are not written here. The hand-written getters turn the expiry and money fields into display
 * text. So getTotalMoney and getSugarBeanMoney return String, while their generated setters still
 * take double. status drives the isUnused and isUsed checks.
 */
package com.evtaza.okoildemo.myholdoil.gift.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class GiftInfoEntity {
    @SerializedName("giftCardName")
    private String giftCardName;
    @SerializedName("giftCardNum")
    private String giftCardNum;
    @SerializedName("money")
    private double money;
    // The following getters replace the generated ones, so equals/hashCode/toString see the display text
    public String getExpireTime() {
        // A null expireTime gives "null" followed by the suffix.
        return expireTime + "到期";
    }
    public String getSugarBeanMoney() {
        // Both parts use two decimals, with the decimal separator of the default locale. For
        // example, totalMoney 100 and sugarBeanMoney 5.5 give " 含100.00元储油， 含5.50元堂豆".
        return String.format(Locale.getDefault(), " 含%1$1.2f元储油，", totalMoney)  +
                String.format(Locale.getDefault(), " 含%1$1.2f元堂豆", sugarBeanMoney);

    }

    public String getTotalMoney() {
        // For example, 88.5 gives "88.50元".
        return String.format(Locale.getDefault(), "%1$1.2f元", totalMoney);
    }
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("giftCardCode")
    private String giftCardCode;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("useTime")
    private Object useTime;
    @SerializedName("clientUid")
    private int clientUid;
    @SerializedName("status")
    private int status;
    @SerializedName("statusCn")
    private String statusCn;
    @SerializedName("ucoinAmount")
    private int ucoinAmount;
    @SerializedName("sugarBeanAmount")
    private int sugarBeanAmount;
    @SerializedName("ucoinMoney")
    private int ucoinMoney;
    @SerializedName("sugarBeanMoney")
    private double sugarBeanMoney;
    @SerializedName("totalMoney")
    private double totalMoney;
    @SerializedName("cardMoneyCn")
    private String cardMoneyCn;

    /**
     * status 0 means unused and 1 means used, so any other value makes both checks false.
     */
    public boolean isUnused() {
        return status == 0;
    }

    public boolean isUsed() {
        return status == 1;
    }
}
