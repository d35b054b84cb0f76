/*
 * Holds one market order record parsed from JSON by Gson. Lombok's @Data generates its accessors,
 * equals, hashCode and toString. Two getters format the quantity and cost with two decimals and a
 * unit, following the default locale.
 */
package com.evtaza.okoildemo.mine.hold_oil.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class MarketOrderHistoryEntity {
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("productName")
    private String productName;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("paymentChannelCn")
    private String paymentChannelCn;
    @SerializedName("interval")
    private int interval;
    @SerializedName("oilExpiryMonth")
    private String oilExpiryMonth;
    @SerializedName("purchasePrice")
    private double purchasePrice;
    @SerializedName("dealTime")
    private String dealTime;
    @SerializedName("priceMargin")
    private double priceMargin;
    @SerializedName("purchaseNum")
    private double purchaseNum;
    @SerializedName("totalCost")
    private double totalCost;

    /**
     * Litres with two decimals: 40 becomes "40.00升".
     */
    public String getPurchaseNumText() {
        return String.format(Locale.getDefault(), "%1$1.2f升", purchaseNum);
    }

    /**
     * Cost in yuan: 256.345 is rounded to "256.35元" by the two-decimal format.
     */
    public String getTotalCostText() {
        return String.format(Locale.getDefault(), "%1$1.2f元", totalCost);
    }
}
