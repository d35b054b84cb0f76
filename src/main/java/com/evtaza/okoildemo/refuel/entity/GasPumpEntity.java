/*
 * Describes a station as parsed by Gson: its identity, location, balance text and card
 * eligibility, plus a list of per-pump prices and a list of remaining stored oil types.
 * Class-level @Getter exposes every outer field, with Lombok naming the boolean accessor
 * isCanUseOil(), and the outer class declares no setters. The nested classes carry their own
 * @Getter because the outer annotation does not reach them.
 */
package com.evtaza.okoildemo.refuel.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 油枪信息
 */
@Getter
@EqualsAndHashCode
@ToString
public class GasPumpEntity {

    /**
     * 加油站名字
     */
    @SerializedName(value = "stationName")
    private String stationName;

    /**
     * 图片地址
     */
    @SerializedName(value = "imageUrl")
    private String imageUrl;

    /**
     * 站Id
     */
    @SerializedName(value = "stationId")
    private String stationId;

    /**
     * 油卡余额
     */
    @SerializedName(value = "balance")
    private String balance;

    /**
     * 当前站各油枪
     */
    @SerializedName(value = "gasPumpPriceList")
    private List<GasPumpPrice> gasPumpPriceList;

    /**
     * 剩余储油
     */
    @SerializedName(value = "leftStorage")
    private List<LeftStorage> leftStorage;

    /**
     * 经度
     */
    @SerializedName(value = "longitude")
    private double longitude;

    /**
     * 纬度
     */
    @SerializedName(value = "latitude")
    private double latitude;

    /**
     * 本站是否可用油卡
     */
    @SerializedName(value = "isCanUseOil")
    private boolean isCanUseOil;

    @Getter
    public class GasPumpPrice {
        /**
         * 油枪Id
         */
        @SerializedName(value = "pumpId")
        private String pumpId;
        /**
         * 油品
         */
        @SerializedName(value = "oilType")
        private String oilType;
        /**
         * 油枪编号
         */
        @SerializedName(value = "pumpNo")
        private String pumpNo;
        /**
         * 油品单价
         */
        @SerializedName(value = "settlePrice")
        private double settlePrice;
        /**
         * 该枪是否可用
         */
        @Setter
        private boolean available;
    }

    /**
     * Holds only the oil type of one stored-oil entry in leftStorage.
     */
    @Getter
    public class LeftStorage {
        /**
         * 油品
         */
        @SerializedName(value = "oilType")
        private String oilType;
    }
}
