/*
 * Gson model of one scroll-bar entry; the three Html getters turn the stored HTML strings into
 * Spanned text, next to Lombok's plain getters.
 */
package com.evtaza.okoildemo.index.model;

import android.text.Html;
import android.text.Spanned;
import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class SwitchTextEntity {
    @SerializedName(value = "barLeftContent")
    private String barLeftContent;
    /**
     * Nothing is cached; each call builds a new Spanned from the field's current value.
     */
    public Spanned getBarLeftHtml() {
        return Html.fromHtml(barLeftContent);
    }

    @SerializedName(value = "barRightContent")
    private String barRightContent;
    public Spanned getBarRightHtml() {
        return Html.fromHtml(barRightContent);
    }

    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "lable1")
    private String lable1;

    @SerializedName(value = "barLeftContent2")
    private String barLeftContent2;
    public Spanned getBarLeftContent2Html() {
        return Html.fromHtml(barLeftContent2);
    }

    @SerializedName(value = "lable2")
    private String lable2;
}
