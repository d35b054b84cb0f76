/*
 * Holds one task row as Gson parses it from the server's JSON, with Lombok @Data generating the
 * getters, setters, equals, hashCode and toString. It adds derived values for data binding: the
 * coin text rendered as HTML, whether a remark exists, and a label for the status code.
 */
package com.evtaza.okoildemo.integral_mall.MyTask.entity;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.utils.StringUtils2;

import lombok.Data;

/**
 * 我的任务实体类
 */
@Data
public class MyTaskEntity {
    @SerializedName("missionId") private String missionId;
    @SerializedName("missionName") private String missionName;
    @SerializedName("missionType") private String missionType;
    @SerializedName("sendUcoinNum") private long sendUcoinNum;
    @SerializedName("sendUcoinCn") private String sendUcoinCn;
    @SerializedName("missionImage") private String missionImage;
    @SerializedName("status") private String status;
    @SerializedName("remark") private String remark;
    @SerializedName("jumpClassJson")private JumpClassBean jumpClassJson;

    /**
     * Html.fromHtml turns tags in sendUcoinCn into styled spans.
     */
    public Spanned getSendUcoinCnSpanned() {
        return Html.fromHtml(sendUcoinCn);
    }

    public boolean hasRemark() {
        return !StringUtils2.isEmpty(remark);
    }

    /**
     * Codes 00 to 03 map to fixed labels; any other code yields an empty string, and a null status
     * throws.
     */
    public String getStatusText() {
        String statua = "";
        if (status.equals("00")) {
            statua = "去完成";
        } else if (status.equals("01")) {
            statua = "立即领取";
        } else if (status.equals("02")) {
            statua = "已完成";
        } else if (status.equals("03")) {
            statua = "已领完";
        }
        return statua;
    }

    @Data
   public class JumpClassBean {

        @SerializedName("android") String androidTarget;

        public  String getAndroidTarget(){
            return this.androidTarget;
        }

        @Override
        public String toString() {
            return "MyTaskEntity.jumpClassJsonBean(android=" + getAndroidTarget() + ")";
        }
    }
}
