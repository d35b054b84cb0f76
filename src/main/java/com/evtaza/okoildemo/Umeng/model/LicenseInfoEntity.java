/*
 * Holds one license payment lookup, filled by Gson from JSON fields of the same names with Lombok
 * accessors, and builds the two summary lines the pay screen shows.
 */
package com.evtaza.okoildemo.Umeng.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class LicenseInfoEntity {

    @SerializedName("payMoney")
    private double payMoney;
    @SerializedName("cashMoney")
    private double cashMoney;
    @SerializedName("oilMoney")
    private double oilMoney;
    @SerializedName("payId")
    private String payId;
    @SerializedName("pumpNo")
    private String pumpNo;

    public String getOilMoneyAndCashMoney() {
        // Both amounts print with two decimals in the default locale, e.g. oilMoney 3.5 and
        // cashMoney 12 give 3.50 and 12.00.
        return String.format(Locale.getDefault(), "油卡余额仅剩%1$1.2f升，还需支付%2$1.2f元", oilMoney, cashMoney);
    }

    public String getPumpNoAndPayMoney() {
        // A null pumpNo is printed as the text null.
        String pumpNo = "油枪编号：" + this.pumpNo + "号";

        return String.format(Locale.getDefault(), pumpNo + "   加油金额：%1$1.2f元", payMoney);
    }

}
