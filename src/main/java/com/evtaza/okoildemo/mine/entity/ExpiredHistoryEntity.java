/*
 * Holds a settled oil purchase record read from JSON by Gson, with Lombok-generated accessors. Its
 * getters turn the numeric fields into text with two decimals.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class ExpiredHistoryEntity {

    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("productName")
    private String productName;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("settleMoney")
    private double settleMoney;
    @SerializedName("buyTime")
    private String buyTime;
    @SerializedName("settleTime")
    private String settleTime;
    @SerializedName("oilAmount")
    private double oilAmount;
    @SerializedName("totalMoney")
    private double totalMoney;
    @SerializedName("priceMargin")
    private double priceMargin;
    @SerializedName("drcOilPrice")
    private double drcOilPrice;

    public String getOilTypeName() {
        // Appends 柴油 when oilType is exactly "0#" and 汽油 otherwise, so "92#" becomes "92#汽油".
        // oilType must not be null.
        return oilType + (oilType.equals("0#") ? "柴油" : "汽油");
    }

    public String getDrcOilPriceText() {
        return String.format(Locale.getDefault(), "%1$1.2f元/升", drcOilPrice);
    }

    public String getPriceMarginText() {
        // The margin is concatenated raw rather than rounded, and a negative value brings its own
        // sign. For example, price 6.5 and margin -0.3 give "6.50-0.3=6.20元/升".
        String margin = priceMargin >= 0 ? "+" + priceMargin : "" + priceMargin;
        return String.format(Locale.getDefault(), "%1$1.2f%2$s=%3$1.2f元/升", drcOilPrice, margin, drcOilPrice + priceMargin);
    }

    public String getOilAmountText() {
        return String.format(Locale.getDefault(), "%1$1.2f升", oilAmount);
    }

    public String getTotalMoneyText() {
        return String.format(Locale.getDefault(), "%1$1.2f元", totalMoney);
    }
}
