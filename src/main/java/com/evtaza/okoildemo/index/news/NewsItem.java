/*
 * Holds one message of the notify list, filled by Gson from the JSON keys title, content and time;
 * Lombok generates the getters.
 */
package com.evtaza.okoildemo.index.news;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One message of the notify list.
 */
@Getter
public class NewsItem {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("time")
    private String time;
}
