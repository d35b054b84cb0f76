/*
 * Gson-mapped response for a version check: the outer object holds one VersionBean under the
 * "version" key, and Lombok's @Data generates the accessors, such as
 * getVersion().getVersionCode(), that VersionCheckPresenter reads.
 */
package com.evtaza.okoildemo.base.client;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 检查新版本
 */

@Data
public class VersionEntity {

    @SerializedName("version")
    private VersionBean version;

    /**
     * versionCode is kept as a String so it can be handed to StringUtils2.compareVersion as text.
     */
    @Data
    public class VersionBean {

        @SerializedName("avUid")
        private int avUid;
        @SerializedName("deviceType")
        private String deviceType;
        @SerializedName("appName")
        private String appName;
        @SerializedName("obtainUrl")
        private String obtainUrl;
        @SerializedName("md5")
        private String md5;
        @SerializedName("versionName")
        private String versionName;
        @SerializedName("versionCode")
        private String versionCode;
        @SerializedName("packageSize")
        private String packageSize;
        @SerializedName("remark")
        private String remark;
        @SerializedName("updateType")
        private String updateType;
        @SerializedName("createdTime")
        private String createdTime;
        @SerializedName("createdBy")
        private int createdBy;
    }
}
