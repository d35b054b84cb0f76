/*
 * Holds one live room message mapped by Gson, and messageList nests further messages of the same
 * type. Unread and LookReply have no @SerializedName, so Gson matches them by field name and keeps
 * their initial true and false when the JSON lacks them.
 */
package com.evtaza.okoildemo.live.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * 直播间留言数据
 */
@Data
public class LiveMessageEntity {

    @SerializedName("messageId")
    private String messageId;
    @SerializedName("liveId")
    private String liveId;
    @SerializedName("content")
    private String content;
    @SerializedName("voiceLength")
    private int voiceLength;//语音长度 (秒数)
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("messageCategory")
    private String messageCategory;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("userInfo")
    private UserInfoEntity userInfo;
    @SerializedName("messageList")
    private List<LiveMessageEntity> messageList;

    @Setter
    @Getter
    private boolean Unread = true;
    @Setter
    @Getter
    private boolean LookReply = false;


    /**
     * Appends a double quote as the seconds mark, e.g. 12 becomes 12".
     */
    public String getVoiceLengthText() {
        return voiceLength + "\"";
    }

    /**
     * This is a non-static inner class, so creating an instance needs an enclosing
     * LiveMessageEntity.
     */
    @Data
    public class UserInfoEntity {
        @SerializedName("clientId")
        private String clientId;
        @SerializedName("clientImageUrl")
        private String clientImageUrl;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("roleId")
        private int roleId;
    }
}
