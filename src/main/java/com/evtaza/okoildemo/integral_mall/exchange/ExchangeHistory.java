/*
 * Holds one redemption record read from JSON by the @SerializedName keys: who redeemed, which
 * item, how many uCoins, the serial number, the timestamps, and the processing status with its
 * text. Fields are exposed only through Lombok getters, and equality covers every field.
 */
package com.evtaza.okoildemo.integral_mall.exchange;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 兑换历史
 *
 * @描述 兑换历史
 */
@EqualsAndHashCode
public class ExchangeHistory {

    /**
     * 记录ID
     */
    @SerializedName("recordId")
    @Getter
    private String recordId;


    /**
     * 用户ID
     */
    @SerializedName("clientUid")
    @Getter
    private String clientUid;


    /**
     * uCoin 变动数量
     */
    @SerializedName("ucoinChange")
    @Getter
    private long ucoinChange;

    /**
     * 流水号
     */
    @SerializedName("serialNumber")
    @Getter
    private String serialNumber;

    /**
     * 创建时间
     */
    @SerializedName("createdTime")
    @Getter
    private String createdTime;

    /**
     * 处理时间
     */
    @SerializedName("dealTime")
    @Getter
    private String dealTime;

    /**
     * 处理状态
     */
    @SerializedName("status")
    @Getter
    private String status;

    /**
     * 处理状态描述
     */
    @SerializedName("statusCn")
    @Getter
    private String statusCn;

    /**
     * 备注
     */
    @SerializedName("remark")
    @Getter
    private String remark;

    /**
     * 联系电话
     */
    @SerializedName("phone")
    @Getter
    private String phone;

    /**
     * 商品名称
     */
    @SerializedName("goodsName")
    @Getter
    private String goodsName;

    /**
     * 商品图片
     */
    @SerializedName("goodsImage")
    @Getter
    private String goodsImage;

    /**
     * 兑换Ucoin数量
     */
    @SerializedName("ucoinAmount")
    @Getter
    private long ucoinAmount;


    /**
     * Appends the 油滴 unit to the raw long amount, so 20 gives "20油滴". This reads ucoinAmount, not
     * ucoinChange, so the two values can differ.
     */
    public String getUCoinAmountText() {
        return ucoinAmount + "油滴";
    }

    @Override
    public String toString() {
        // Prints ucoinAmount as a bare number through getUcoinAmount, without the unit suffix,
        // under the label ExchangeHistoryEntity.
        return "ExchangeHistoryEntity(recordId=" + getRecordId() + ", clientUid=" + getClientUid() + ", ucoinChange="
                + getUcoinChange() + ", serialNumber=" + getSerialNumber() + ", createdTime=" + getCreatedTime()
                + ", dealTime=" + getDealTime() + ", status=" + getStatus() + ", statusCn=" + getStatusCn()
                + ", remark=" + getRemark() + ", phone=" + getPhone() + ", goodsName=" + getGoodsName()
                + ", goodsImage=" + getGoodsImage() + ", ucoinAmount=" + getUcoinAmount() + ")";
    }
}
