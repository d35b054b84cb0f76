/*
 * Holds one held-oil purchase record parsed from JSON by Gson. It also turns the raw numbers into
 * display strings. Lombok's @Data generates the getters, setters, equals, hashCode and toString.
 * The text getters use two decimals plus a unit suffix, and the number format follows the device's
 * default locale. Serializable lets instances go through Java serialization.
 */
package com.evtaza.okoildemo.mine.hold_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class HoldOilHistoryEntity implements Serializable {
    private int type;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("stationName")
    private String stationName;
    @SerializedName("productName")
    private String productName;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("oilTypeCn")
    private String oilTypeCn;
    @SerializedName("productType")
    private int productType;
    @SerializedName("productDuration")
    private int productDuration;
    @SerializedName("productExpiryDate")
    private String productExpiryDate;
    @SerializedName("price")
    private double price; // 价格
    @SerializedName("orderDealTime")
    private String orderDealTime; // 订单交易时间
    @SerializedName("purchaseMonthAmount")
    private double purchaseMonthAmount; // 当月采购量(L)
    @SerializedName("purchaseTotalAmount")
    private double purchaseTotalAmount; // 累计采购量(L)
    @SerializedName("sendNum")
    private double sendNum; // 赠送量(L)
    @SerializedName("orderMoneyNum")
    private double orderMoneyNum; // 充值金额(元)
    @SerializedName("priceMargin")
    private double priceMargin; // 差价
    @SerializedName("payChannelString")
    private String payChannelString; // 支付渠道

    /**
     * Two decimals with a litre suffix: 12.5 becomes "12.50升". Under a comma-decimal locale it
     * becomes "12,50升".
     */
    public String getPurchaseTotalAmountText() {
        return String.format(Locale.getDefault(), "%1$1.2f升", purchaseTotalAmount);
    }

    public String getOrderMoneyText() {
        return String.format(Locale.getDefault(), "%1$1.2f元", orderMoneyNum);
    }

    /**
     * Same number as getPurchaseTotalAmountText but without the unit: 12.5 becomes "12.50".
     */
    public String getTotalAmountText() {
        return String.format(Locale.getDefault(), "%1$1.2f", purchaseTotalAmount);
    }

    public String getOrderMoneyDisplay() {
        return String.format(Locale.getDefault(), "%1$1.2f", orderMoneyNum);
    }

    /**
     * Plain decimal digits with no unit or padding: 30 becomes "30".
     */
    public String getProductDurationText() {
        return String.valueOf(productDuration);
    }

    public String getPurchaseMonthAmountText() {
        return String.format(Locale.getDefault(), "%1$1.2f升", purchaseMonthAmount);
    }

    public String getSendNumText() {
        return String.format(Locale.getDefault(), "%1$1.2f升", sendNum);
    }

    /**
     * Price per litre: 6.8 becomes "6.80元/升".
     */
    public String getPriceText() {
        return String.format(Locale.getDefault(), "%1$1.2f元/升", price);
    }

    /**
     * A null stationName is concatenated as the text "null".
     */
    public String getStationHint() {
        return "本储油卡可在" + stationName + "加油";
    }

    public boolean isDefaultType() {
        return type == 1;
    }
}
