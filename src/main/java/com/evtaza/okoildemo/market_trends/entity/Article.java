/*
 * Holds one paid expert article as Gson parses it, with each field read from the JSON key named in
 * its SerializedName annotation. Lombok's @Data generates the accessors, equals and hashCode. The
 * hand-written text methods format payMoney through CommonUtils.formatMoney. The class is
 * Serializable so it can be passed as an Intent extra.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;
import com.sylavel.baselibrary.util.CommonUtils;

import lombok.Data;

@Data
public class Article implements java.io.Serializable {

    @SerializedName("clientId")
    private String clientId;
    @SerializedName("expertNewsId")
    private String expertNewsId;
    @SerializedName("expertId")
    private String expertId;
    @SerializedName("expertName")
    private String expertName;
    @SerializedName("sugarBeanAmount")
    private String sugarBeanAmount;
    /**
     * Kept as a double. All three text getters below format it the same way.
     */
    @SerializedName("payMoney")
    private double payMoney;
    @SerializedName("contentId")
    private String contentId;
    @SerializedName("newsName")
    private String newsName;
    @SerializedName("newsDesc")
    private String newsDesc;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("verifyTime")
    private String verifyTime;

    public String getPayMoneyText() {
        // Appends 元 after the formatted amount, so the unit comes last.
        return CommonUtils.formatMoney(payMoney) + "元";
    }

    public String getUnlockText() {
        // Joins the price and sugarBeanAmount. A null sugarBeanAmount prints as the text "null"
        // through string concatenation.
        return "解锁: " + CommonUtils.formatMoney(payMoney) + "元(送" + sugarBeanAmount + "油滴)";
    }

    public String getPriceText() {
        // Puts ¥ before the formatted amount, unlike getPayMoneyText.
        return "¥" + CommonUtils.formatMoney(payMoney);
    }

    @Override
    public String toString() {
        return "ArticleEntity(clientId=" + clientId + ", expertNewsId=" + expertNewsId + ", expertId=" + expertId
                + ", expertName=" + expertName + ", sugarBeanAmount=" + sugarBeanAmount + ", payMoney=" + payMoney
                + ", contentId=" + contentId + ", newsName=" + newsName + ", newsDesc=" + newsDesc
                + ", imageUrl=" + imageUrl + ", verifyTime=" + verifyTime + ")";
    }
}
