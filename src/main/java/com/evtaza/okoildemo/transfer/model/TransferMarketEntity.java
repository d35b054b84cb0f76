/*
 * Gson model of the transfer market response: the region list, the fuel-type list, a Price block
 * shown in the market header, and the cards for sale. Lombok generates accessors for the outer
 * class and for each nested class.
 */
package com.evtaza.okoildemo.transfer.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.Data;

@Data
public class TransferMarketEntity {

    @SerializedName("regionList")
    private List<RegionInfo> regionList;
    @SerializedName("oilTypeMapList")
    private List<GasType> oilTypeMapList;
    @SerializedName("price")
    private Price price;
    @SerializedName(("transferSellList"))
    private List<VendCardEntity> transferSellList = new ArrayList<>();

    /**
     * An inner, non-static class, so every Price instance is tied to an enclosing
     * TransferMarketEntity.
     */
    @Data
    public class Price {
        @SerializedName("fgwPrice")
        private double fgwPrice;
        @SerializedName("settlePrice")
        private double settlePrice;
        @SerializedName("lowPrice")
        private double lowPrice;
        @SerializedName("oilType")
        private String oilType;

        /**
         * Two decimal places in the device locale, e.g. 7.3 becomes "7.30"; getLowPriceText
         * formats lowPrice the same way.
         */
        public String getFgwPriceText() {
            return String.format(Locale.getDefault(), "%1$1.2f", fgwPrice);
        }

        public String getLowPriceText() {
            return String.format(Locale.getDefault(), "%1$1.2f", lowPrice);
        }
    }

    @Data
    public class GasType {
        @SerializedName("name")
        private String name;
        @SerializedName("desc")
        private String desc;
    }

    @Data
    public class RegionInfo {
        @SerializedName("regionCode")
        private String regionCode;
        @SerializedName("regionName")
        private String regionName;
    }

}
