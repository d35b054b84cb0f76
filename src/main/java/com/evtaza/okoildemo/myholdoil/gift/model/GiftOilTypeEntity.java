/*
 * An oil type read by Gson. Its desc is the label that OilTypeAdapter shows.
 */
package com.evtaza.okoildemo.myholdoil.gift.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GiftOilTypeEntity {
  @SerializedName("name")
  private String name;
  @SerializedName("desc")
  private String desc;
}
