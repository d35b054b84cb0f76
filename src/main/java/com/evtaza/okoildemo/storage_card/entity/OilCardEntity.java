/*
 * Holds one oil storage entry mapped from JSON by Gson, with Lombok generating its accessors.
 * Helper methods turn the litre amounts and the average price into Chinese display text, using two
 * decimals and the device locale.
 */
package com.evtaza.okoildemo.storage_card.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class OilCardEntity implements Serializable {

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("freezen")
    private double freezen;

    @SerializedName("avgPrice")
    private double avgPrice;

    @SerializedName("oilType")
    private String oilType;

    @SerializedName("avalaibleOilNum")
    private double avalaibleOilNum;

    @SerializedName("sendNum")
    private int sendNum;

    @SerializedName("totalOilNum")
    private double totalOilNum;

    @SerializedName("cardType")
    private String cardType;

    public boolean isCardTypeOne() {
        // cardType must be non-null here, because a missing field makes the equals call throw.
        return cardType.equals("01");
    }

    public String getAvailableOilText() {
        return String.format(Locale.getDefault(), "可用%1$1.2f升", avalaibleOilNum);
    }

    public boolean hasFrozenOil() {
        return freezen > 0;
    }

    public String getFrozenOilText() {
        return String.format(Locale.getDefault(), "冻结%1$1.2f升", freezen);
    }

    public String getAvgPriceText() {
        return String.format(Locale.getDefault(), "%1$1.2f元/升", avgPrice);
    }

    public String getTotalOilText() {
        String ret = String.format(Locale.getDefault(), "总量%1$1.2f升", totalOilNum);
        if (sendNum > 0) {
            // The gift litres are added as a whole number. A total of 50 with sendNum 5 gives
            // "总量50.00升(含赠5升)", and a sendNum of zero or less adds nothing.
            ret += "(含赠" + sendNum + "升)";
        }
        return ret;
    }
}
