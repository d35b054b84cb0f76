/*
 * Gson model of a region code and name, plus a selection flag.
 */
package com.evtaza.okoildemo.index.model;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

/**
 * 行政编码模型
 */
@Data
public class RegionEntity {
    /**
     * Has no annotation, so Gson binds it by field name; when the JSON lacks it, it stays false.
     */
    private boolean selected;

    @SerializedName(value = "regionCode")
    private String regionCode;
    @SerializedName(value = "regionName")
    private String regionName;
}
