package com.evtaza.okoildemo.index.model;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class BannerEntity {
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "image")
    private String image;
    @SerializedName(value = "url")
    private String url;
}
