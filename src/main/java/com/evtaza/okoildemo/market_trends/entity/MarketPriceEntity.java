/*
 * Gson-mapped market price payload with two quote lists, fgw prices and crude oil benchmarks, each
 * paired with a description string. The two builder methods turn one list into a PriceEntity with
 * three fixed slots. Each recognized entry is placed by its type, and its price is formatted
 * through the base library's CommonUtils.formatMoney. Entries of any other type are skipped, and a
 * slot with no matching entry keeps a null price and title.
 */
package com.evtaza.okoildemo.market_trends.entity;

import com.google.gson.annotations.SerializedName;
import com.sylavel.baselibrary.util.CommonUtils;

import java.util.List;

import lombok.Data;

/**
 * Title: 原油市场走势报价
 */
@Data
public class MarketPriceEntity {

    @SerializedName("crudeOilMovementList")
    private List<CrudeOil> crudeOilMovementList;
    @SerializedName("crudeOilMovementDesc")
    private String crudeOilMovementDesc;

    @SerializedName("fgwPriceList")
    private List<FGWPrice> fgwPriceList;
    @SerializedName("fgwPriceDesc")
    private String fgwPriceDesc;


    /**
     * Slot 0 takes grade "92#", slot 1 takes "95#" and slot 2 takes "0#", each titled by
     * oilTypeCn. Matching is exact and case-sensitive, and if a grade appears twice the later
     * entry overwrites the earlier one. fgwPriceDesc becomes the update description.
     */
    public PriceEntity getFgwPriceEntity(){
        PriceEntity entity = new PriceEntity();
        for (FGWPrice price : getFgwPriceList()){
            switch (price.getOilType()){
                case "92#":
                    entity.setPrice0(CommonUtils.formatMoney(price.getPrice()));
                    entity.setTitle0(price.getOilTypeCn());
                    break;
                case "95#":
                    entity.setPrice1(CommonUtils.formatMoney(price.getPrice()));
                    entity.setTitle1(price.getOilTypeCn());
                    break;
                case "0#":
                    entity.setPrice2(CommonUtils.formatMoney(price.getPrice()));
                    entity.setTitle2(price.getOilTypeCn());
                    break;
            }
        }
        entity.setUpdateDesc(fgwPriceDesc);
        return entity;
    }


    /**
     * The type is upper-cased before matching, so "Brent" or "brent" both fill slot 0 with the
     * title "BRENT"; WTI goes to slot 1 and OMAN to slot 2. Later duplicates overwrite earlier
     * ones, and crudeOilMovementDesc becomes the update description.
     */
    public PriceEntity getCrudeOilPriceEntity(){
        PriceEntity entity = new PriceEntity();
        for (CrudeOil crudeOil : getCrudeOilMovementList()){
            switch (crudeOil.getCrudeOilType().toUpperCase()){
                case "BRENT":
                    entity.setPrice0(CommonUtils.formatMoney(crudeOil.getCrudeOilPrice()));
                    entity.setTitle0(crudeOil.getCrudeOilType().toUpperCase());
                    break;
                case "WTI":
                    entity.setPrice1(CommonUtils.formatMoney(crudeOil.getCrudeOilPrice()));
                    entity.setTitle1(crudeOil.getCrudeOilType().toUpperCase());
                    break;
                case "OMAN":
                    entity.setPrice2(CommonUtils.formatMoney(crudeOil.getCrudeOilPrice()));
                    entity.setTitle2(crudeOil.getCrudeOilType().toUpperCase());
                    break;
            }
        }
        entity.setUpdateDesc(crudeOilMovementDesc);
        return entity;
    }

    /**
     * One fgw price row. price arrives as a number and is only turned into text by
     * getFgwPriceEntity.
     */
    @Data
    public class FGWPrice {

        @SerializedName("priceId")
        private String priceId;
        @SerializedName("regionCode")
        private String regionCode;
        @SerializedName("oilType")
        private String oilType;
        @SerializedName("price")
        private double price;
        @SerializedName("updatedTime")
        private String updatedTime;
        @SerializedName("updatedBy")
        private String updatedBy;
        @SerializedName("oilTypeCn")
        private String oilTypeCn;
    }

    /**
     * One crude oil quote. Only crudeOilType and crudeOilPrice are read by getCrudeOilPriceEntity;
     * the other fields are just stored.
     */
    @Data
    public class CrudeOil {

        @SerializedName("crudeOilMovementId")
        private String crudeOilMovementId;
        @SerializedName("crudeOilType")
        private String crudeOilType;
        @SerializedName("crudeOilPrice")
        private double crudeOilPrice;
        @SerializedName("crudeOilDate")
        private String crudeOilDate;
        @SerializedName("createdTime")
        private String createdTime;
        @SerializedName("changeRate")
        private String changeRate;

    }

    @Data
    public class PriceEntity{

        private String price0;
        private String title0;

        private String price1;
        private String title1;

        private String price2;
        private String title2;

        public String getUpdateDesc() {
            return updateDesc;
        }

        public void setUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
        }

        private String updateDesc;

        public String getPrice0() {
            return price0;
        }

        public void setPrice0(String price0) {
            this.price0 = price0;
        }

        public String getTitle0() {
            return title0;
        }

        public void setTitle0(String title0) {
            this.title0 = title0;
        }

        public String getPrice1() {
            return price1;
        }

        public void setPrice1(String price1) {
            this.price1 = price1;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getPrice2() {
            return price2;
        }

        public void setPrice2(String price2) {
            this.price2 = price2;
        }

        public String getTitle2() {
            return title2;
        }

        public void setTitle2(String title2) {
            this.title2 = title2;
        }
    }

}
