/*
 * Gson model of one advertisement with Lombok-generated accessors: the image address, a title, and
 * the link that WelcomeActivity opens when the ad is tapped.
 */
package com.evtaza.okoildemo.main.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString
@EqualsAndHashCode
public class AdvertisementEntity {

    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

}
