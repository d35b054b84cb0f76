/*
 * Gson model recording whether a news item is unlocked, plus an access URL. Lombok's @Data
 * supplies the accessors, and the class is Serializable.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class NewsUnlockStatus implements java.io.Serializable {
    /**
     * The JSON key isUnLock is read into this boolean, and accesUrl is read into accessUrl below.
     */
    @SerializedName("isUnLock")
    private boolean unLocked;
    @SerializedName("accesUrl")
    private String accessUrl;

    @Override
    public String toString() {
        return "ArticleLockStatusEntity(isUnLock=" + unLocked + ", accesUrl=" + accessUrl + ")";
    }
}
