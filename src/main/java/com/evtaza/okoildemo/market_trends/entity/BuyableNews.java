/*
 * Gson model holding a single long, maxCanBuyNum. It is Serializable and gets its accessors from
 * Lombok.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BuyableNews implements java.io.Serializable {
    @SerializedName("maxCanBuyNum")
    private long maxCanBuyNum;

    @Override
    public String toString() {
        return "GetCanBuyNewsEntity(maxCanBuyNum=" + maxCanBuyNum + ")";
    }
}
