/*
 * Holds live room list data that Gson maps by each @SerializedName key; Lombok @Data generates
 * getters, setters, equals, hashCode and toString.
 */
package com.evtaza.okoildemo.live.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * 直播间列表数据
 */
@Data
public class LiveBroadcastEntity {

    @SerializedName("messageTime")
    private String messageTime;
    @SerializedName("liveDesc")
    private String liveDesc;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("liveMessageList")
    private List<LiveMessageEntity> liveMessageList;
    /**
     * Questions reuse the message entity type.
     */
    @SerializedName("questionList")
    private List<LiveMessageEntity> questionList;

}
