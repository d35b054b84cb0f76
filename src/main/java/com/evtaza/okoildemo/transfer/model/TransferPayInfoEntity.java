/*
 * Gson-mapped payment record holding an identifier and a cash amount, with Lombok-generated
 * accessors.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class TransferPayInfoEntity {

    @SerializedName("payid")
    private String payid;
    @SerializedName("paycash")
    private double paycash;

}
