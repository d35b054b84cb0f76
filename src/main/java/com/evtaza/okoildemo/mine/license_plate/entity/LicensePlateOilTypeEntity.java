/*
 * One oil type option, made of a value and a desc. Gson maps it, and it is listed in
 * LicensePlateBindingEntity.oilTypeList.
 */
package com.evtaza.okoildemo.mine.license_plate.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class LicensePlateOilTypeEntity implements Serializable {

    @SerializedName(value = "value")
    private String value;
    @SerializedName(value = "desc")
    private String desc;
}
