/*
 * Gson model holding a single payId string, with accessors, equality and toString generated by
 * Lombok.
 */
package com.evtaza.okoildemo.main.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class LicenseInfoIndexEntity {

    @SerializedName("payId")
    private String payId;

}
