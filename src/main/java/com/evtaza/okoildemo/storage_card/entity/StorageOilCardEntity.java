/*
 * Holds a storage-card account mapped from JSON by Gson, with Lombok generating its accessors. It
 * carries the account's money figures, its use-range texts, a recharge flag and its card groups,
 * each group listing its storage entries. Its text helpers format the amounts with two decimals in
 * the device locale, some of them adding a label or the yuan unit.
 */
package com.evtaza.okoildemo.storage_card.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class StorageOilCardEntity implements Serializable {

    @SerializedName("stationAccountId")
    private String stationAccountId;
    @SerializedName("cardName")
    private String cardName;
    @SerializedName("useRange")
    private String useRange;
    @SerializedName("useRangeCn")
    private String useRangeCn;
    @SerializedName("useRangeDesc")
    private String useRangeDesc;
    @SerializedName("canRecharge")
    private String canRecharge;
    @SerializedName("stationAccountMoney")
    private double stationAccountMoney;
    @SerializedName("oilAvailableMoney")
    private double oilAvailableMoney;
    @SerializedName("balance")
    private double balance;
    @SerializedName("freezenOilMoney")
    private double freezenOilMoney;
    @SerializedName("standardList")
    private List<CardListEntity> standardList;

    /**
     * Gives the bare number with no unit. StorageCardAdapter parses this text back into a double,
     * so changing the format here breaks that parse.
     */
    public String getBalanceText() {
        return String.format(Locale.getDefault(), "%1$1.2f", balance);
    }

    public String getOilAvailableText() {
        return String.format(Locale.getDefault(), "%1$1.2f", oilAvailableMoney);
    }

    public String getStationAccountMoneyText() {
        return String.format(Locale.getDefault(), "%1$1.2f", stationAccountMoney);
    }

    public String getFrozenOilMoneyText() {
        return String.format(Locale.getDefault(), "%1$1.2f", freezenOilMoney);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one reports no description.
     */
    public boolean hasUseRangeDesc() {
        return !TextUtils.isEmpty(useRangeDesc);
    }

    public String getBalanceYuanText() {
        return String.format(Locale.getDefault(), "%1$1.2f元", balance);
    }

    public String getOilMarketValueText() {
        return String.format(Locale.getDefault(), "储油市值: %1$1.2f元", oilAvailableMoney);
    }

    public String getStationBalanceText() {
        return String.format(Locale.getDefault(), "储值余额: %1$1.2f元", stationAccountMoney);
    }

    @Data
    public class CardListEntity implements Serializable {

        @SerializedName("regionCode")
        private String regionCode;
        @SerializedName("regionName")
        private String regionName;
        @SerializedName("cardName")
        private String cardName;
        @SerializedName("storageList")
        private List<OilCardEntity> storageList;
    }
}
