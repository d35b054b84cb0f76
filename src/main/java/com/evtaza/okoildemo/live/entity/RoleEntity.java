/*
 * Holds role information from JSON, with each field bound to the key of the same name and Lombok
 * @Data providing accessors, equals, hashCode and toString.
 */
package com.evtaza.okoildemo.live.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 角色信息
 */
@Data
public class RoleEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("site")
    private String site;
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("profile")
    private String profile;
    @SerializedName("status")
    private String status;
    @SerializedName("role")
    private String role;
    /**
     * roleId is the only numeric field, so it stays 0 when the key is absent.
     */
    @SerializedName("roleId")
    private int roleId;
    @SerializedName("banner")
    private String banner;
}
