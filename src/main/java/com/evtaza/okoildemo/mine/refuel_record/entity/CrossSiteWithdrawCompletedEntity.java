/*
 * Gson maps the JSON keys withdrawOilMoney and payChannel onto two double fields, and Lombok @Data
 * adds accessors, equals, hashCode and toString.
 */
package com.evtaza.okoildemo.mine.refuel_record.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CrossSiteWithdrawCompletedEntity {
    @SerializedName("withdrawOilMoney")
    private double withdrawOilMoney;

    @SerializedName("payChannel")
    private double payChannel;
}
