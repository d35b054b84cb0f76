/*
 * Holds one oil type's used and remaining amounts, filled from JSON by Gson through the serialized
 * key names.
 */
package com.evtaza.okoildemo.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class LeftOilEntity implements Serializable{

    @SerializedName("usedOil")
    private double usedOil;
    @SerializedName("leftOil")
    private double leftOil;
    @SerializedName("oilType")
    private String oilType;
}
