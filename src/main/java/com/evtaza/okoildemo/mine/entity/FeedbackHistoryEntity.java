/*
 * Feedback record read from JSON by Gson, with Lombok accessors plus two boolean checks on its
 * fields.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FeedbackHistoryEntity {

    @SerializedName("adviceUid")
    private String adviceUid;
    @SerializedName("adviceDate")
    private String adviceDate;
    @SerializedName("adviceContent")
    private String adviceContent;
    @SerializedName("adviceStatus")
    private String adviceStatus;
    @SerializedName("adviceType")
    private String adviceType;
    @SerializedName("adviceImageUrl")
    private String adviceImageUrl;
    @SerializedName("feedbackContent")
    private String feedbackContent;


    public boolean hasImage() {
        // True for any non-null URL, with no check of its content.
        return adviceImageUrl != null;
    }

    public boolean isApproved() {
        // Approved only when the status is exactly "1". adviceStatus must be non-null.
        return adviceStatus.equals("1");
    }
}
