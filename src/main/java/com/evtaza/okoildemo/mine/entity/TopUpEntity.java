/*
 * Carries a single payId string read from JSON by Gson, with Lombok-generated accessors.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 充值信息
 */

@Data
public class TopUpEntity {

    @SerializedName("payId")
    private String payId;
}
