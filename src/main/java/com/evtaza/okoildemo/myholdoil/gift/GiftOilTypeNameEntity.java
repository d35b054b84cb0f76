/*
 * Picker entry that pairs a card type's index in the loaded list with its description. The picker
 * shows the text returned by getPickerViewText.
 */
package com.evtaza.okoildemo.myholdoil.gift;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GiftOilTypeNameEntity {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public GiftOilTypeNameEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

}
