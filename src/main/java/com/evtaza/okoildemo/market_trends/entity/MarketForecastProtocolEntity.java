/*
 * Gson-mapped wrapper holding only the msg text of a response.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class MarketForecastProtocolEntity {

    @SerializedName("msg")
    private String msg;
}
