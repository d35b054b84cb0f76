/*
 * Holds one expense record that Gson reads from JSON, with each field bound to the same-named key
 * and Lombok generating the accessors, equals, hashCode and toString. The helper methods turn the
 * raw fields into display text and a status check.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class ReimburseHistoryEntity {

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

    /**
     * When a key is absent from the JSON, these double fields stay at 0.0.
     */
    @SerializedName("expensesPrice")
    private double expensesPrice;

    @SerializedName("expensesMoney")
    private double expensesMoney;

    @SerializedName("expensesAmount")
    private double expensesAmount;

    @SerializedName("expensesImage")
    private String expensesImage;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("refuelDate")
    private String refuelDate;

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

    /**
     * Adds the ¥ sign and formats to two decimals with the JVM default locale, so 12.5 becomes
     * ¥12.50, or ¥12,50 under a locale that uses a comma decimal.
     */
    public String formatExpensesMoney() {
        return String.format(Locale.getDefault(), "¥%1$1.2f", expensesMoney);
    }

    /**
     * Because of string concatenation, a null failureCause shows as the text null after the label.
     */
    public String describeFailureCause() {
        return "失败原因: " + failureCause;
    }

    /**
     * This is true only when expensesStatus is exactly "02". A null expensesStatus makes equals
     * throw NullPointerException.
     */
    public boolean isRejected() {
        return expensesStatus.equals("02");
    }

    public String describeCreatedTime() {
        return "报销日期: " + createdTime;
    }

    public String describeRefuelDate() {
        return "加油日期: " + refuelDate;
    }
}
