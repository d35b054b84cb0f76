/*
 * Holds a station's cash exchange settings parsed by Gson: amount limits and unit, the available
 * oils, an exchange flag and a maximum expenses amount. Lombok @Data generates the remaining
 * accessors. The field oilInfo tracks the chosen oil. getDefaultOilTypeCn and getStationPriceText
 * both read it, and the first one fills it in when it is empty.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class CashInfoEntity implements Serializable {

    private String stationId;

    @SerializedName("exchangeAmountMax")
    private int exchangeAmountMax;
    @SerializedName("exchangeAmountMin")
    private int exchangeAmountMin;
    @SerializedName("exchangeAmountUnit")
    private double exchangeAmountUnit;

    @SerializedName("oilList")
    private List<OilInfoEntity> oilList;

    @SerializedName("exchangeFlag")
    private String exchangeFlag;
    @SerializedName("exchangeFlagCn")
    private String exchangeFlagCn;
    @SerializedName("maxExpensesMoney")
    private double maxExpensesMoney;

    /**
     * Stays null until setOilInfo is called or getDefaultOilTypeCn falls back to the list.
     */
    private OilInfoEntity oilInfo;

    // Falls back to the first oil of the list when none is selected
    public String getDefaultOilTypeCn() {
        if (oilInfo == null) {
            // The fallback is stored, so a later getStationPriceText reads this same oil; a null
            // or empty oilList throws here.
            oilInfo = oilList.get(0);
        }
        return oilInfo.getOilTypeCn();
    }

    public void setOilInfo(OilInfoEntity oilInfo) {
        this.oilInfo = oilInfo;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationPriceText() {
        // Needs oilInfo set first; an exchangePrice of 6.5 renders as 6.50 inside the bracketed
        // label.
        return String.format(
                Locale.getDefault(),
                "(今日油站挂牌价: %1$1.2f元/升)",
                oilInfo.getExchangePrice());
    }

    public boolean isExchangeable() {
        // Only the exact string "1" counts, and a null flag throws NullPointerException.
        return exchangeFlag.equals("1");
    }
}
