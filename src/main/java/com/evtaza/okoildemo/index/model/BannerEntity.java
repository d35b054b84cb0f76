package com.evtaza.okoildemo.index.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

import lombok.Data;

/**
 * Serializable because the station list, which holds the banners, is passed to MapActivity as an
 * extra.
 */
@Data
public class BannerEntity implements Serializable {
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "url")
    private String url;
}
