/*
 * Gson model for a cash payment result: a payId string and a payMoney amount stored as a double,
 * with accessors from Lombok's @Data.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CashBuyResult {
    @SerializedName("payId")
    private String payId;
    @SerializedName("payMoney")
    private double payMoney;

    @Override
    public String toString() {
        return "ArticlePayInfo(payId=" + payId + ", payMoney=" + payMoney + ")";
    }
}
