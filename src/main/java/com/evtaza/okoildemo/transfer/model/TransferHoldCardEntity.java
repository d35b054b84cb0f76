/*
 * Gson wrapper in which the JSON key productList fills a differently named field that holds the
 * held cards.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class TransferHoldCardEntity {

    @SerializedName("productList")
    private List<HoldCardEntity> transferCardEntities;

}
