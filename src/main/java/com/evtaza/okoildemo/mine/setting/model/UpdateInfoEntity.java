/*
 * Gson reads the profile-update response into these four string fields by their JSON names. Lombok
 * adds getters, equals, hashCode and toString, and the class has no setters.
 */
package com.evtaza.okoildemo.mine.setting.model;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class UpdateInfoEntity {
    @SerializedName("photoUrl")
    private String photoUrl;
    @SerializedName("clientUsername")
    private String clientUsername;
    @SerializedName("clientNickname")
    private String clientNickname;
    @SerializedName("email")
    private String email;
}
