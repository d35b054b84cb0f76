/*
 * Card data read from JSON by Gson: a balance and descriptive fields plus a list of nested
 * Recharge entries, all with Lombok-generated accessors.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class RechargeListEntity {

    @SerializedName("balance")
    private double balance;
    @SerializedName("stationAccountId")
    private String stationAccountId;
    @SerializedName("valueCardName")
    private String valueCardName;
    @SerializedName("useRangeDesc")
    private String useRangeDesc;
    @SerializedName("list")
    private List<Recharge> list;

    @Data
    public static class Recharge {

        @SerializedName("sendMoneyCn")
        private String sendMoneyCn;
        @SerializedName("rechargeMoneyCn")
        private String rechargeMoneyCn;
        @SerializedName("realMoneyCn")
        private String realMoneyCn;
        @SerializedName("realMoney")
        private double realMoney;
        @SerializedName("showMoney")
        private double showMoney;

        /**
         * Uses two decimals in the default locale, so 100 becomes "100.00元".
         */
        public String getRealMoneyText() {
            return String.format(Locale.getDefault(), "%1$1.2f元", realMoney);
        }
    }
}
