/*
 * Gson model of the station-account response. It holds the balance, usage-range text and account
 * name for the header, plus a page record with paging fields and payment rows. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. The hand-written getBalance takes the
 * place of the generated getter and returns text instead of a double.
 */
package com.evtaza.okoildemo.myholdoil.Mymoney;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class MyStationHistoryEntity {

    @SerializedName("balance")
    private double balance;
    @SerializedName("useRangeCn")
    private String useRangeCn;
    @SerializedName("stationAccountName")
    private String stationAccountName;

    @SerializedName("pageRecord")
    private PageRecordBean pageRecord;

    // Balance formatted with two decimals; also used by equals, hashCode and toString
    public String getBalance() {
        // Formats with the device locale, so a balance of 12.5 gives "12.50", or "12,50" in a
        // locale that uses a comma for decimals.
        return String.format(Locale.getDefault(), "%1$1.2f", balance);
    }
    /**
     * Paging data for one response: current gives the presenter its next page (current + 1), and
     * hasNext switches load-more on or off.
     */
    @Data
    public static class PageRecordBean {

        @SerializedName("page")
        private int page;
        @SerializedName("total")
        private int total;
        @SerializedName("current")
        private int current;
        @SerializedName("pageSize")
        private int pageSize;
        @SerializedName("hasPrev")
        private boolean hasPrev;
        @SerializedName("pageCount")
        private int pageCount;
        @SerializedName("hasNext")
        private boolean hasNext;

        /**
         * Appended as-is to the presenter's record list; each element is one adapter row.
         */
        @SerializedName("rows")
        private List<RowsBean> rows;

        @Data
        public static class RowsBean {

            @SerializedName("paymentUid")
            private String paymentUid;
            @SerializedName("status")
            private int status;
            @SerializedName("statusCn")
            private String statusCn;
            @SerializedName("ctime")
            private String ctime;
            @SerializedName("payChannel")
            private String payChannel;
            @SerializedName("payChannelCn")
            private String payChannelCn;
            @SerializedName("target")
            private String target;
            @SerializedName("currentMoney")
            private Object currentMoney;
            @SerializedName("payMoney")
            private double payMoney;
            @SerializedName("clientUid")
            private int clientUid;
            @SerializedName("paymentType")
            private int paymentType;
            @SerializedName("usageScenarios")
            private String usageScenarios;

            /**
             * Always shows a sign and two decimals: 5 gives "+5.00" and -3.2 gives "-3.20".
             */
            public String getPayMoneyText() {
                return String.format(Locale.getDefault(), "%1$+1.2f", payMoney);
            }

            public boolean isIncome() {
                // A payMoney of exactly zero counts as not income.
                return payMoney > 0;
            }

        }
    }


}
