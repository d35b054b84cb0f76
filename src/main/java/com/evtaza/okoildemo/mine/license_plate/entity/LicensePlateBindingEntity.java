/*
 * A response mapped by Gson that holds the selectable oil types, an integer licenceMaxHold and the
 * user's license plates. Lombok's @Data generates the accessors, equals and hashCode.
 */
package com.evtaza.okoildemo.mine.license_plate.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LicensePlateBindingEntity implements Serializable {

    @SerializedName(value = "oilTypeList")
    private List<LicensePlateOilTypeEntity> oilTypeList;
    @SerializedName(value = "licenceMaxHold")
    private int licenceMaxHold;
    @SerializedName(value = "licenceInfoList")
    private List<LicensePlateEntity> licenceInfoList;

}
