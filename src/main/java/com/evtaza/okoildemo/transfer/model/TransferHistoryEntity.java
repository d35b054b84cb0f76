/*
 * Gson wrapper for a transfer history response, exposing its resultList of vend cards through
 * Lombok-generated accessors.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class TransferHistoryEntity {

    @SerializedName("resultList")
    private List<VendCardEntity> resultList;

}
