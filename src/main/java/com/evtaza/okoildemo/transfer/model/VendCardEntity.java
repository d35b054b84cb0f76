/*
 * Holds one oil-card transfer listing that Gson decodes from JSON, and turns its raw fields into
 * display text. The status string sellStatus drives most helpers: "0" and "1" mean a pending
 * transfer, "2" a completed one, and "3" and "4" a cancellation. The apply flag changes the
 * pending text and the completed check. The formatting helpers print numbers with two decimals,
 * and the countdown compares disableTime with the current clock.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString, and the hand-written getters sit
 * beside them as derived text.
 */
@Data
public class VendCardEntity implements Serializable {

    // 第一级字段
    private boolean apply; // 是否已申请售卖（主要影响转让中、转让成功的状态）
    /**
     * Each SerializedName repeats its field name, so renaming a field keeps the same JSON key.
     */
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("transferSellUid")
    private String transferSellUid;
    @SerializedName("productName")
    private String productName;
    @SerializedName("oilType")
    private String oilType;
    @SerializedName("oilTypeCn")
    private String oilTypeCn;
    @SerializedName("soldPrice")
    private double soldPrice; // 转让价格
    @SerializedName("soldNum")
    private double soldNum; // 转让数量
    @SerializedName("expiredDay")
    private String expiredDay; // 有效期/剩余天数
    @SerializedName("totalCost")
    private double totalCost; // 原始成本
    @SerializedName("oilExpiryMonth")
    private String oilExpiryMonth; // 到期月份
    @SerializedName("priceMargin")
    private double priceMargin; // 溢价空间
    @SerializedName("sellStatus")
    private String sellStatus;
    @SerializedName("dealTime")
    private String dealTime; // 成交时间/关闭时间
    @SerializedName("sellTime")
    private String sellTime;
    @SerializedName("disableTime")
    private String disableTime; // 自动取消时间
    @SerializedName("platformSellPrice")
    private double platformSellPrice; // 平台卖出价

    // 第二级字段
    private boolean displayButton; // 是否展示可申请售卖按钮
    private boolean displayTotal; // 是否显示原始成本
    private boolean displayStatus; // 是否在右上角显示状态
    private boolean displayCountdown; // 自动取消倒计时
    private boolean displayTime; // 是否显示成交/关闭时间

    // 第三级字段
    private String priceSummary;
    private String gasAmountSummary;
    private String buttonText;

    /**
     * Reads the "yyyy-MM-dd HH:mm:ss" pattern in the default time zone. On a ParseException it
     * prints the trace and returns 0.
     */
    private long parseDateTime(String dateTime) {
        long timeMillis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            timeMillis = sdf.parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public String formatSoldPrice() {
        // A width of 1 with precision 2 always gives two decimals, so 7.5 becomes "7.50", and the
        // separator follows the default locale.
        return String.format(Locale.getDefault(), "%1$1.2f", soldPrice);
    }

    public String formatSoldNum() {
        return String.format(Locale.getDefault(), "%1$1.2f", soldNum);
    }

    public String formatTotalCost() {
        return String.format(Locale.getDefault(), "%1$1.2f元", totalCost);
    }

    public String formatPlatformPrice() {
        return String.format(Locale.getDefault(), "%1$1.2f元/升", platformSellPrice);
    }

    public String getExpiryMonthText() {
        return oilExpiryMonth + "到期";
    }

    public String getStatusText() {
        String result = "";
        // A status outside "0" to "4" matches no case and yields an empty string. Switching on a
        // null String throws NullPointerException, so sellStatus must be set first.
        switch (sellStatus) {
            case "0":
            case "1":
                // With apply set, a pending listing shows "申请成功" instead of "转让中".
                result = apply ? "申请成功" : "转让中";
                break;
            case "2":
                result = "转让成功";
                break;
            case "3":
                result = "用户取消";
                break;
            case "4":
                result = "超时取消";
                break;
        }
        return result;
    }

    public String getStatusHint() {
        String result = "";
        switch (sellStatus) {
            case "0":
            case "1":
                result = "若转让成功，转让资金自动转入平台账户\n"
                        + "若转让失败，转让油量自动返还至原储油卡";
                break;
            case "2":
                result = "转让所得资金已转入平台账户";
                break;
            case "3":
            case "4":
                result = "转让油量已返还至原储油卡";
                break;
        }
        return result;
    }

    public boolean isPendingTransfer() {
        return sellStatus.equals("1") || sellStatus.equals("0");
    }

    public boolean isSellCompleted() {
        // Returns true for status "2" or whenever apply is set, so an applied listing still in "0"
        // or "1" also counts.
        return sellStatus.equals("2") || apply;
    }

    public boolean isUserCancelled() {
        return sellStatus.equals("3");
    }

    public String getTimeLabel() {
        String timeLabel = "";
        switch (sellStatus) {
            case "2":
                timeLabel = "成交时间";
                break;
            case "3":
            case "4":
                timeLabel = "关闭时间";
                break;
        }
        return timeLabel;
    }

    public String getTimeLabelWithColon() {
        String timeLabelColon = "";
        switch (sellStatus) {
            case "2":
                timeLabelColon = "成交时间: ";
                break;
            case "3":
            case "4":
                timeLabelColon = "关闭时间: ";
                break;
        }
        // For statuses other than "2", "3" or "4" the prefix is empty and only dealTime is
        // returned.
        return timeLabelColon + dealTime;
    }

    public String getRemainLabel() {
        String remainLabel;
        switch (sellStatus) {
            case "0":
            case "1":
                remainLabel = "剩余天数";
                break;
            // Every status except "0" and "1", unknown ones included, falls back to the validity
            // label.
            default:
                remainLabel = "有效期";
        }
        return remainLabel;
    }

    public String getRemainLabelWithUnit() {
        String remainLabel;
        switch (sellStatus) {
            case "0":
            case "1":
                remainLabel = "剩余天数(天)";
                break;
            default:
                remainLabel = "有效期(天)";
        }
        return remainLabel;
    }

    public String getAutoCancelCountdown() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Formatting the current time and parsing it back drops the milliseconds, so both times
        // are compared in whole seconds.
        String nowTime = sdf.format(new Date());
        long nowMillis = parseDateTime(nowTime);
        long remainMillis = parseDateTime(disableTime) - nowMillis;
        // Example: a disableTime 2h 30m 59s ahead gives 9,059,000 ms, so remainHour is 2 and
        // remainMinute is (9,059,000 − 7,200,000) / 60,000 = 30, with the leftover seconds cut
        // off.
        long remainHour = remainMillis / (60 * 60 * 1000); // remainMillis 转为具体的小时数
        long remainMinute = (remainMillis - remainHour * (60 * 60 * 1000)) / (60 * 1000);
        // A past deadline gives negative parts, because long division truncates toward zero, so
        // −90 minutes becomes −1小时−30分.
        return remainHour + "小时" + remainMinute + "分后将自动取消";
    }
}
