/*
 * Holds a client's withdrawal settings as Gson parses them: the available balance and withdrawal
 * limits, the linked Alipay and WeChat accounts, and the display text for the amount range and
 * status flag. Lombok @Data generates accessors.
 */
package com.evtaza.okoildemo.refuel.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CrossSiteWithdrawEntity implements Serializable{

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("maxAvailableMoney")
    private double maxAvailableMoney;//最大可用金额

    @SerializedName("minWithdrawOilMoney")
    private double minWithdrawOilMoney;//最小提现金额

    @SerializedName("maxWithdrawOilMoney")
    private double maxWithdrawOilMoney;//最大提现金额

    @SerializedName("alipayNickname")
    private String alipayNickname;//支付宝昵称

    @SerializedName("alipayId")
    private String alipayId;

    @SerializedName("wxAppNickname")
    private String wxAppNickname;//微信提现账户昵称

    @SerializedName("appOpenid")
    private String appOpenid;//微信提现账户openid

    @SerializedName("moneyRangeCn")
    private String moneyRangeCn;//提现额度界面文本显示

    @SerializedName("withdrawFlag")
    private String withdrawFlag;

    @SerializedName("withdrawFlagCn")
    private String withdrawFlagCn;

    @SerializedName("wechatAppSecret")
    private String wechatAppSecret;//微信key

    /**
     * These four fields have no SerializedName; the app fills them while making a withdrawal, with
     * the amount, channel, success flag and failure reason.
     */
    private double withdrawAmount;//提现金额

    private String payChannel;//支付渠道

    private boolean withdrawStatus;//提现是否成功

    private String reason;//提现失败原因
}
