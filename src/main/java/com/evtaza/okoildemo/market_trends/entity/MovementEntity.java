/*
 * Gson-mapped crude oil quote; MarketForecastEntity.findMovement matches its type
 * case-insensitively, and the price stays text.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MovementEntity {

    @SerializedName("crudeOilType")
    private String crudeOilType;
    @SerializedName("crudeOilPrice")
    private String crudeOilPrice;

}
