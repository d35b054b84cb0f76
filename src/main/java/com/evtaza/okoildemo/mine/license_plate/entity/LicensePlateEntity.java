/*
 * One license plate record that Gson reads from JSON keys matching the field names. It is
 * Serializable so it can be passed as an Intent extra, and the getters from Lombok's @Data feed
 * the data-bound row.
 */
package com.evtaza.okoildemo.mine.license_plate.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class LicensePlateEntity implements Serializable {

    @SerializedName(value = "licenceId")
    private String licenceId;
    @SerializedName(value = "clientUid")
    private String clientUid;
    @SerializedName(value = "licenceType")
    private String licenceType;
    @SerializedName(value = "oilType")
    private String oilType;
    @SerializedName(value = "licenceNumber")
    private String licenceNumber;
    @SerializedName(value = "oilTypeCn")
    private String oilTypeCn;
    @SerializedName(value = "licenceTypeCn")
    private String licenceTypeCn;
}
