/*
 * One selectable oil, parsed by Gson, with its type code, Chinese name, exchange price and
 * remaining amount. CashInfoEntity reads the name and price through the Lombok-generated getters.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class OilInfoEntity implements Serializable {

    @SerializedName("oilType")
    private String oilType;

    @SerializedName("oilTypeCn")
    private String oilTypeCn;

    @SerializedName("exchangePrice")
    private double exchangePrice;

    @SerializedName("leftAmount")
    private double leftAmount;

}
