/*
 * Carries the payment details for paying with an oil card, deserialized by Gson with keys equal to
 * the field names. Besides Lombok's getters, toString, equals and hashCode, it formats the payable
 * amount and decides whether the saving text applies. It also builds an HTML-styled title for the
 * card row from oilType and maxAvailableMoney.
 */
package com.evtaza.okoildemo.refuel.entity;

import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.utils.CommonUtils;

import java.io.Serializable;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 支付油卡需要的支付信息
 */
@ToString
@EqualsAndHashCode
public class PayInfoEntity implements Serializable {

    /**
     * 单号
     */
    @Getter
    @SerializedName(value = "payId")
    private String payId;

    /**
     * 站ID
     */
    @Getter
    @SerializedName(value = "stationId")
    private String stationId;

    /**
     * 油枪编号
     */
    @Getter
    @SerializedName(value = "pumpNo")
    private String pumpNo;

    /**
     * 油枪ID
     */
    @Getter
    @SerializedName(value = "pumpId")
    private String pumpId;

    /**
     * 油品
     */
    @Getter
    @SerializedName(value = "oilType")
    private String oilType;

    /**
     * 油品中文
     */
    @Getter
    @SerializedName(value = "oilTypeCn")
    private String oilTypeCn;

    /**
     * 站名
     */
    @Getter
    @SerializedName(value = "stationName")
    private String stationName;

    /**
     * 图片地址
     */
    @Getter
    @SerializedName(value = "imageUrl")
    private String imageUrl;

    /**
     * 交单号
     */
    @Getter
    @SerializedName(value = "debitNoteId")
    private String debitNoteId;

    /**
     * 油价
     */
    @Getter
    @SerializedName(value = "oilPrice")
    private double oilPrice;

    /**
     * 数额
     */
    @Getter
    @SerializedName(value = "amount")
    private double amount;

    /**
     * 金额
     */
    @Getter
    @SerializedName(value = "payMoney")
    private double payMoney;

    /**
     * 是否可以拿该油品的卡支付
     */
    @Getter
    @SerializedName(value = "isCanUseOil")
    private boolean isCanUseOil;

    /**
     * 当前可以节省的差价
     */
    @Getter
    @SerializedName(value = "saveMoney")
    private double saveMoney;

    /**
     * 节省金额描述
     */
    @Getter
    @SerializedName(value = "saveMoneyCn")
    private String saveMoneyCn;

    /**
     * 本站最大可用金额
     */
    @Getter
    @SerializedName(value = "maxAvailableMoney")
    private double maxAvailableMoney;

    public String formatPayMoney() {
        // Two decimals with no unit suffix, unlike the record's formatters, so 88 gives "88.00"
        // and callers add any currency text.
        return String.format(Locale.getDefault(), "%1$1.2f", payMoney);
    }

    public boolean isDiscountEligible() {
        // Needs both a saving description and a payMoney of at least 100. TextUtils.isEmpty treats
        // null and "" alike, so 100 with any non-empty saveMoneyCn qualifies while 99.99 does not.
        return !TextUtils.isEmpty(saveMoneyCn) && payMoney >= 100;
    }

    public Spanned buildOilCardTitle() {
        // maxAvailableMoney gets the same two-decimal, locale-dependent format as formatPayMoney.
        final String moneyFormat = String.format(Locale.getDefault(), "%1$1.2f", maxAvailableMoney);
        // The font tag wraps only the bracketed limit. With oilType A and 300, the markup reads
        // "A油卡 <font color='#a1abaf'> (本站可用300.00元)</font>" before CommonUtils.fromHtml turns it
        // into the returned Spanned.
        return CommonUtils.fromHtml(this.oilType + "油卡 <font color='#a1abaf'> (本站可用" + moneyFormat + "元)</font>");
    }
}
