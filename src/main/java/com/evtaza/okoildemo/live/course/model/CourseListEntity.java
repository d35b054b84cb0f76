/*
 * Gson maps a course list response onto two lists of CourseListInfo entries, read from
 * "bannerList" and "liveInfoList". Lombok generates getters, equals/hashCode and toString for both
 * classes. The nested class replaces one generated getter with a combined value.
 */
package com.evtaza.okoildemo.live.course.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class CourseListEntity implements Serializable{

    @SerializedName("bannerList")
    private List<CourseListInfo> bannerList;
    @SerializedName("liveInfoList")
    private List<CourseListInfo> liveInfoList;

    @Getter
    @EqualsAndHashCode
    @ToString
    public class CourseListInfo implements Serializable{
        @SerializedName("liveId")
        private String liveId;
        @SerializedName("id")
        private String id;
        @SerializedName("liveTitle")
        private String liveTitle;
        @SerializedName("smallImage")
        private String smallImage;
        @SerializedName("liveStartTime")
        private String liveStartTime;
        @SerializedName("liveStatus")
        private String liveStatus;
        @SerializedName("expertName")
        private String expertName;
        @SerializedName("expertProfile")
        private String expertProfile;
        @SerializedName("liveStatuTitle")
        private String liveStatuTitle;
        @SerializedName("liveStartTimeFormat")
        private String liveStartTimeFormat;
        @SerializedName("h5LiveSite")
        private String h5LiveSite;
        @SerializedName("title")
        private String title;
        @SerializedName("image")
        private String image;
        @SerializedName("url")
        private String url;
        @SerializedName("statusValue")
        private String statusValue;

        // 返回专家姓名与简介的组合
        public String getExpertProfile() {
            // Lombok's @Getter generates no getter when a method with the same name exists, so
            // this replaces the plain field getter. With name "A" and profile "B" it returns "A
            // B" (four spaces); a null part prints as "null".
            return expertName + "    " + expertProfile;
        }
    }

}
