/*
 * Data holder for a push message's ticker, title, text and message type, filled by Gson from
 * same-named JSON fields.
 */
package com.evtaza.okoildemo.Umeng.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class PushItem {

    @SerializedName("ticker")
    private String ticker;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("messageType")
    private String messageType;
}
