/*
 * Holds one oil-withdrawal record parsed from JSON by Gson, where each @SerializedName key matches
 * its field name and the two unannotated fields, washFlag and statusCn, bind through Gson's
 * default use of the field name. Lombok supplies the getters, equals and hashCode. The
 * hand-written methods turn the numeric amounts into display strings with units, test whether
 * amounts are positive, and decide pending state from dealTime. No setters are declared, so values
 * arrive through deserialization or Java serialization.
 */
package com.evtaza.okoildemo.refuel.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * Lombok builds equals and hashCode from every instance field, so two records compare equal only
 * when all fields match, including each double.
 */
@EqualsAndHashCode
public class CrossSiteWithdrawRecord implements Serializable {

    /**
     * 提油记录id
     */
    @Getter
    @SerializedName(value = "withdrawOilId")
    private String withdrawOilId;
    /**
     * 客户ID
     */
    @Getter
    @SerializedName(value = "clientId")
    private String clientId;
    /**
     * 仓量信息
     */
    @Getter
    @SerializedName(value = "positionInfo")
    private String positionInfo;
    /**
     * 油品编码
     */
    @Getter
    @SerializedName(value = "oilType")
    private String oilType;
    /**
     * 油品名称
     */
    @Getter
    @SerializedName(value = "oilTypeCn")
    private String oilTypeCn;
    /**
     * 提油价格
     */
    @Getter
    @SerializedName(value = "withdrawOilPrice")
    private double withdrawOilPrice;
    /**
     * 提油金额
     */
    @Getter
    @SerializedName(value = "withdrawOilMoney")
    private double withdrawOilMoney;
    /**
     * 付油升数
     */
    @Getter
    @SerializedName(value = "payOilNum")
    private double payOilNum;
    /**
     * 付油金额
     */
    @Getter
    @SerializedName(value = "payStAtMoney")
    private double payStAtMoney;
    /**
     * 付油成本
     */
    @Getter
    @SerializedName(value = "payOilCost")
    private double payOilCost;
    /**
     * 赠送油升数
     */
    @Getter
    @SerializedName(value = "sendOilNum")
    private double sendOilNum;
    /**
     * 付油小票流水号
     */
    @Getter
    @SerializedName(value = "serialNumber")
    private String serialNumber;
    /**
     * 创建时间
     */
    @Getter
    @SerializedName(value = "createdTime")
    private String createdTime;
    /**
     * 处理时间
     */
    @Getter
    @SerializedName(value = "dealTime")
    private String dealTime;
    /**
     * 交易状态
     */
    @Getter
    @SerializedName(value = "status")
    private String status;
    /**
     * 支付渠道
     */
    @Getter
    @SerializedName(value = "payChannel")
    private String payChannel;
    /**
     * 昵称
     */
    @Getter
    @SerializedName(value = "nickName")
    private String nickName;
    /**
     * 支付帐户ID
     */
    @Getter
    @SerializedName(value = "userPayId")
    private String userPayId;
    /**
     * 转赠至的帐号
     */
    @Getter
    @SerializedName(value = "transferAccount")
    private String transferAccount;
    /**
     * 清洗标志
     */
    @Getter
    private String washFlag;
    /**
     * 状态描述
     */
    @Getter
    private String statusCn;

    public String formatWithdrawOilMoney() {
        // %1$1.2f rounds to two decimals with a minimum width of one, and the default locale picks
        // the decimal mark: 12.5 gives "12.50元" where the mark is a dot and "12,50元" where it is a
        // comma.
        return String.format(Locale.getDefault(), "%1$1.2f元", withdrawOilMoney);
    }


    public String formatPayOilNum() {
        // Same two-decimal pattern with a litre suffix, so 30 gives "30.00升".
        return String.format(Locale.getDefault(), "%1$1.2f升", payOilNum);
    }

    public String formatPayStAtMoney() {
        return String.format(Locale.getDefault(), "%1$1.2f元", payStAtMoney);
    }

    public String formatWithdrawOilPrice() {
        // Same pattern with a per-litre price unit; Formatter rounds half up, so 7.856 gives
        // "7.86元/升".
        return String.format(Locale.getDefault(), "%1$1.2f元/升", withdrawOilPrice);
    }

    /**
     * 是否可用
     */
    public boolean isAvailable() {
        return false;
    }


    public String formatOilDetail() {
        // The template takes its values by position: %1$ is sendOilNum and %2$ is payOilCost. So
        // sendOilNum 2 and payOilCost 15.3 give "(含赠油: 2.00升 储油成本: 15.30元)".
        return String.format(Locale.getDefault(), "(含赠油: %1$1.2f升 储油成本: %2$1.2f元)", sendOilNum, payOilCost);
    }


    public boolean hasPayOilNum() {
        // Strictly positive only: zero, negative amounts and NaN all return false.
        return payOilNum > 0;
    }

    /**
     * Applies the same strict greater-than-zero test as hasPayOilNum, but to payStAtMoney.
     */
    public boolean hasPayStAtMoney() {
        return payStAtMoney > 0;
    }

    /**
     * 尚无处理时间的记录仍在处理中
     */
    public boolean isPending() {
        // A null dealTime, as Gson leaves it when the key is absent, and an empty string both
        // count as pending; a whitespace-only value does not.
        return dealTime == null || dealTime.isEmpty();
    }


    @Override
    public String toString() {
        // Written by hand because the class has no @ToString. It reads every field through the
        // Lombok getters in declaration order and labels the output CrossSiteWithdrawRecordEntity.
        return "CrossSiteWithdrawRecordEntity(withdrawOilId=" + getWithdrawOilId() + ", clientId=" + getClientId()
                + ", positionInfo=" + getPositionInfo() + ", oilType=" + getOilType() + ", oilTypeCn=" + getOilTypeCn()
                + ", withdrawOilPrice=" + getWithdrawOilPrice() + ", withdrawOilMoney=" + getWithdrawOilMoney()
                + ", payOilNum=" + getPayOilNum() + ", payStAtMoney=" + getPayStAtMoney() + ", payOilCost="
                + getPayOilCost() + ", sendOilNum=" + getSendOilNum() + ", serialNumber=" + getSerialNumber()
                + ", createdTime=" + getCreatedTime() + ", dealTime=" + getDealTime() + ", status=" + getStatus()
                + ", payChannel=" + getPayChannel() + ", nickName=" + getNickName() + ", userPayId=" + getUserPayId()
                + ", transferAccount=" + getTransferAccount() + ", washFlag=" + getWashFlag() + ", statusCn="
                + getStatusCn() + ")";
    }
}
