/*
 * Gson model of one held card, with Lombok generating accessors for every field. The annotated
 * fields come from the server response. The display fields are set by an adapter before the entity
 * is bound to a row, and the text getters format numbers for the layout.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class HoldCardEntity {

    @SerializedName("positionId")
    private String positionId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("price")
    private double price;
    @SerializedName("availableOilNum")
    private double availableOilNum;
    @SerializedName("leftDays")
    private String leftDays;
    /**
     * 0: 可转让
     */
    @SerializedName("transferStatus")
    private String transferStatus;
    @SerializedName("totalOilNum")
    private double totalOilNum;
    @SerializedName("expiryMonth")
    private String expiryMonth;
    /**
     * These view-state fields have no annotation, so Gson maps them by field name; when the JSON
     * lacks them they stay false or null until an adapter sets them.
     */
    private boolean displayButton;
    private boolean displayTotal;
    private boolean displayStatus;
    private boolean displayCountdown;
    private boolean displayTime;
    private String priceSummary;
    private String gasAmountSummary;
    private String buttonText;


    /**
     * 是否可转让
     */
    public boolean isTransferable() {
        // Only the exact string "0" counts as transferable; every other status gives false.
        return transferStatus.equals("0");
    }

    /**
     * 价格文本
     */
    public String getPriceText() {
        // Two decimal places using the device locale, e.g. a price of 6.5 gives "6.50", or "6,50"
        // in a locale that uses a decimal comma.
        return String.format(Locale.getDefault(), "%1$1.2f", price);
    }

    /**
     * 油类型文本
     */
    public String getOilTypeLabel() {
        // Plain concatenation: the oilType value comes first, followed by the fixed fuel label
        // suffix.
        return oilType+"汽油";
    }

    /**
     * 可用油量文本
     */
    public String getAvailableOilText() {
        // Same two-decimal, locale-dependent format as getPriceText, e.g. 40 litres gives "40.00".
        return String.format(Locale.getDefault(), "%1$1.2f", availableOilNum);
    }
}
