/*
 * Serializable Gson model of one bank card: bank, card number, account region, opening branch,
 * holder name, ID number and phone. Lombok @Data supplies accessors, equality and toString, and
 * the extra getters build display strings from the raw fields, passing the card number, name and
 * ID number to CommonUtils.
 */
package com.evtaza.okoildemo.mine.bank_card.entity;

import com.google.gson.annotations.SerializedName;
import com.sylavel.baselibrary.util.CommonUtils;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class BankCardInfo implements Serializable {
    // 编号
    @SerializedName(value = "bankCardId")
    private String bankCardId;
    // 客户端ID
    @Setter(AccessLevel.NONE)
    @SerializedName(value = "clientUid")
    private String clientUid;
    // 银行
    @SerializedName(value = "bank")
    private String bank;
    // 银行卡号
    @SerializedName(value = "bankCard")
    private String bankCard;
    // 地区：省份
    @SerializedName(value = "accountProvince")
    private String accountProvince;
    // 地区：市
    @SerializedName(value = "accountCity")
    private String accountCity;
    // 地区：区
    @SerializedName(value = "accountArea")
    private String accountArea;
    // 银行开户行
    @SerializedName(value = "openAccountBank")
    private String openAccountBank;
    // 姓名
    private String name;
    // 身份证号码
    private String idCard;
    // 电话号码
    private String phone;

    public String getFormattedBankCard() {
        return CommonUtils.formatBankCard(bankCard);
    }

    public String getFormattedName() {
        return CommonUtils.formatName(name);
    }

    public String getFormattedIdCard() {
        return CommonUtils.maskIdCard(idCard);
    }

    /**
     * All three parts must be non-null, otherwise the result is ""; for example "P", "C", "A"
     * gives "P,C,A", and empty strings pass the check and are still joined.
     */
    public String getAccountRegion() {
        return accountProvince != null && accountCity != null && accountArea != null ?
                accountProvince + "," + accountCity + "," + accountArea
                : "";
    }
}
