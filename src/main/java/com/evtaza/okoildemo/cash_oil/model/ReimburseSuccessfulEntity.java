/*
 * Holds an expense record that Gson reads from JSON, with Lombok accessors, equals, hashCode and
 * toString. It uses the same keys as the history record, minus refuelDate and plus desc. It
 * implements Serializable so it can go through Java serialization. Its only helper formats the
 * money amount.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class ReimburseSuccessfulEntity implements Serializable {

    @SerializedName("recordId")
    private String recordId;

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("paymentUid")
    private String paymentUid;

    @SerializedName("oilType")
    private String oilType;

    @SerializedName("expensesPrice")
    private double expensesPrice;

    /**
     * A missing key leaves these fields at 0.0, which formatExpensesMoney renders as ¥0.00.
     */
    @SerializedName("expensesMoney")
    private double expensesMoney;

    @SerializedName("expensesAmount")
    private double expensesAmount;

    @SerializedName("expensesImage")
    private String expensesImage;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("updatedTime")
    private String updatedTime;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("failureCause")
    private String failureCause;

    @SerializedName("expensesStatus")
    private String expensesStatus;

    @SerializedName("expensesStatusCn")
    private String expensesStatusCn;

    @SerializedName("desc")
    private String desc;


    /**
     * Uses the same format as the history record, with two decimals and the default-locale
     * separator, so 3 yields ¥3.00.
     */
    public String formatExpensesMoney() {
        return String.format(Locale.getDefault(), "¥%1$1.2f", expensesMoney);
    }

}
