/*
 * The result of a successful cash exchange, parsed by Gson, with accessors generated by Lombok.
 * Here exchangePrice is a String and leftAmount is a double, unlike the history record. The three
 * getters give two-decimal text for amount, money and remaining amount.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

/**
 * Description: 现金兑换成功实体
 */

@Data
public class CashSuccessfulEntity implements Serializable {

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

    @SerializedName("exchangePrice")
    private String exchangePrice;

    @SerializedName("exchangeMoney")
    private double exchangeMoney;

    @SerializedName("exchangeAmount")
    private double exchangeAmount;

    @SerializedName("exchangeTime")
    private String exchangeTime;

    @SerializedName("leftAmount")
    private double leftAmount;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("exchangeStatus")
    private String exchangeStatus;

    public String getExchangeAmountText() {
        // Has no unit suffix, so 30 renders as "30.00", with the separator set by the default
        // locale.
        return String.format(Locale.getDefault(), "%1$1.2f", exchangeAmount);
    }

    public String getExchangeMoneyText() {
        // Prefixed with the yuan sign, so 200.5 renders as "¥200.50".
        return String.format(Locale.getDefault(), "¥%1$1.2f", exchangeMoney);
    }

    public String getLeftAmountText() {
        // Formatted like the amount, so a leftAmount of 12.345 rounds to "12.35".
        return String.format(Locale.getDefault(), "%1$1.2f", leftAmount);
    }
}
