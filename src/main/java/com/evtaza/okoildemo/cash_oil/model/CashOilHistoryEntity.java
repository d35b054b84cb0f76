/*
 * One cash-for-oil exchange record as parsed by Gson, with accessors generated by Lombok @Data.
 * Three extra getters turn price, amount and money into display text with two decimals and a unit.
 * boughtPrice and leftAmount arrive as strings and get no formatting.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class CashOilHistoryEntity {

    @SerializedName("recordId")
    private String recordId;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("payId")
    private String payId;

    @SerializedName("oilType")
    private String oilType;

    @SerializedName("oilTypeCn")
    private String oilTypeCn;

    @SerializedName("boughtPrice")
    private String boughtPrice;

    /**
     * Price, money and amount are the numeric fields that the text getters below format.
     */
    @SerializedName("exchangePrice")
    private double exchangePrice;

    @SerializedName("exchangeMoney")
    private double exchangeMoney;

    @SerializedName("exchangeAmount")
    private double exchangeAmount;

    @SerializedName("exchangeTime")
    private String exchangeTime;

    @SerializedName("leftAmount")
    private String leftAmount;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("exchangeStatus")
    private String exchangeStatus;

    public String getExchangePriceText() {
        // An exchangePrice of 7.1 gives "7.10元/升"; the default locale picks the decimal separator,
        // so some locales print a comma.
        return String.format(Locale.getDefault(), "%1$1.2f元/升", exchangePrice);
    }

    public String getExchangeAmountText() {
        // Same pattern with a litre suffix, for example 35 becomes "35.00升".
        return String.format(Locale.getDefault(), "%1$1.2f升", exchangeAmount);
    }

    public String getExchangeMoneyText() {
        return String.format(Locale.getDefault(), "%1$1.2f元", exchangeMoney);
    }
}
