/*
 * The result of a withdrawal, mapped from JSON field names by Gson and made Serializable so it can
 * travel as an Activity extra. Lombok generates getters, equals/hashCode and toString. Two helpers
 * turn the amount and the fee into display strings.
 */
package com.evtaza.okoildemo.mine.withdraw.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * 描述 : 提现成功实体类
 */
@Getter
@EqualsAndHashCode
@ToString
public class WithdrawEntity implements Serializable{

    @SerializedName("amount")
    private double amount;
    @SerializedName("exportFee")
    private double exportFee;
    @SerializedName("bankcardInfo")
    private String bankcardInfo;
    @SerializedName("remark")
    private String remark;
    @SerializedName("applyTime")
    private String applyTime;
    @SerializedName("desc")
    private String desc;

    /**
     * 获得提现格式化金额
     *
     * @return 格式化金额
     */
    public String getFormattedAmount() {
        // Formats with two decimals behind a yuan sign in the device locale, so 1234.5 becomes
        // "¥1234.50" where the decimal mark is a dot and may use a comma elsewhere. Display only;
        // it is not meant to be parsed back.
        return String.format(Locale.getDefault(), "¥%1$1.2f", (amount));
    }

    /**
     * 获得提现手续费格式化金额
     *
     * @return 格式化金额
     */
    public String getFormattedExportFee() {
        return String.format(Locale.getDefault(), "¥%1$1.2f", exportFee);
    }

}
