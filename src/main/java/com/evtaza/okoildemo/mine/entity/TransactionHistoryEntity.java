/*
 * Gson model of one transaction record; its getters turn the raw amount, usage and channel into
 * display text, and it treats positive amounts as income.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.utils.StringUtils2;

import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TransactionHistoryEntity {

    @SerializedName("paymentUid")
    private String paymentUid;
    @SerializedName("status")
    private String status;
    @SerializedName("statusCn")
    private String statusCn;
    @SerializedName("ctime")
    private String ctime;
    @SerializedName("payChannel")
    private String payChannel;
    @SerializedName("payChannelCn")
    private String payChannelCn;
    @SerializedName("target")
    private String target;
    @SerializedName("usageScenarios")
    private String usageScenarios;
    @SerializedName("currentMoney")
    private double currentMoney;
    @SerializedName("payMoney")
    private double payMoney;
    @SerializedName("clientUid")
    private String clientUid;

    /**
     * Appends the channel name only for recharge entries: usageScenarios "U", target
     * "TradeRecharge" and payChannelCn "C" give "U(C)", while any other or empty target gives
     * usageScenarios alone; the emptiness check runs before target.equals.
     */
    public String getUsageText() {

        return !StringUtils2.isEmpty(target) ?
                usageScenarios + (target.equals("TradeRecharge") ? "(" + payChannelCn + ")" : "")
                : usageScenarios;
    }

    public String getFormattedPayMoney() {
        // The + flag always prints a sign and two decimals, so 12.5 gives "+12.50".
        return String.format(Locale.getDefault(), "%1$+1.2f", payMoney);
    }

    public String getPayMoneyText() {
        // The cast truncates toward zero: 12.9 gives "+12", -3.7 gives "-3", and 0 gives "0" with
        // no plus.
        long payment = (long) payMoney;
        return payMoney > 0 ? "+" + payment : payment + "";
    }

    public boolean isIncome() {
        return payMoney > 0;
    }
}
