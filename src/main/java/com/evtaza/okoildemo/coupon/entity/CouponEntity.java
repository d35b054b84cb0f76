/*
 * Holds one coupon as Gson deserializes it, using the JSON names in each SerializedName, with
 * Lombok generating getters, equals, hashCode and toString. The status helpers compare useStatus
 * codes, and getUseEndTimeText reformats the end time for display.
 */
package com.evtaza.okoildemo.coupon.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class CouponEntity implements Serializable{
    @SerializedName("activityId")
    private String activityId;
    @SerializedName("useStatus")
    private String useStatus;
    @SerializedName("preferentialTypeCn")
    private String preferentialTypeCn;
    @SerializedName("useEndTime")
    private String useEndTime;
    @SerializedName("saveMoney")
    private String saveMoney;
    @SerializedName("unit")
    private String unit;
    @SerializedName("threshold")
    private long threshold;
    @SerializedName("thresholdCn")
    private String thresholdCn;
    @SerializedName("useScope")
    private String useScope;
    @SerializedName("canUse")
    private boolean canUse=true;
    @SerializedName("clientCouponId")
    private long clientCouponId;

    /**
     * Needs both status "00" and canUse. All three status helpers call equals on useStatus, so
     * useStatus must be set.
     */
    public boolean isUsable(){
        return useStatus.equals("00") && canUse;
    }

    public boolean isNotUsable(){
        return !useStatus.equals("00");
    }

    public boolean isUsed(){
        return useStatus.equals("01");
    }

    /**
     * Parses useEndTime as yyyy-MM-dd HH:mm:ss and keeps only the yyyy-MM-dd part after a fixed
     * label. Text that fails to parse yields an empty string.
     */
    public String getUseEndTimeText(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strTime="";
        try {
            Date date = sdf.parse(useEndTime);
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            strTime = "有效期限至"+spf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strTime;
    }

}
