/*
 * Models a JSON feed that Gson binds by its @SerializedName keys, while Lombok generates getters,
 * equals/hashCode and toString for the outer type and for each nested bean. The feed groups four
 * nested beans (chosen products, current station, indexed product lists and market figures) with
 * two version strings and several loosely typed lists. There are no setters, so values arrive only
 * through deserialization or reflection. Equality is field by field, so two feeds are equal only
 * when all their nested beans are equal too.
 */
package com.evtaza.okoildemo.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class IndexFeed implements Serializable{

    @SerializedName("chosenProducts")
    private ChosenProductsBean chosenProducts;

    @SerializedName("currentStation")
    private CurrentStationBean currentStation;

    @SerializedName("indexProducts")
    private IndexProductsBean indexProducts;

    @SerializedName("androidVersion")
    private String androidVersion;

    @SerializedName("iosVersion")
    private String iosVersion;

    @SerializedName("advertisingImages")
    private List<String> advertisingImages;

    /**
     * Elements are untyped, so Gson fills them with its generic maps, lists, strings and numbers
     * rather than model objects.
     */
    @SerializedName("bannerList")
    private List<Object> bannerList;

    @SerializedName("gasStations")
    private List<Object> gasStations;

    @SerializedName("oilTypeList")
    private List<Object> oilTypeList;

    @SerializedName("marketMap")
    private MarketMapBean marketMap;

    /**
     * This is a non-static inner class, so every instance is tied to an enclosing IndexFeed.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class ChosenProductsBean implements Serializable{

        @SerializedName("transfer")
        private List<Object> transfer;

        @SerializedName("sales")
        private List<Object> sales;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public class CurrentStationBean implements Serializable{

        /**
         * The field is primitive, so a missing key leaves 0 rather than null; longitude and
         * latitude likewise default to 0.0.
         */
        @SerializedName("stationId")
        private int stationId;

        @SerializedName("name")
        private String name;

        @SerializedName("phone")
        private String phone;

        @SerializedName("gasPump")
        private String gasPump;

        @SerializedName("company")
        private String company;

        @SerializedName("location")
        private String location;

        @SerializedName("longitude")
        private double longitude;

        @SerializedName("latitude")
        private double latitude;

        @SerializedName("refuelType")
        private String refuelType;
    }

    /**
     * Each list holds the entries found under its literal JSON key, such as OIL_92.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class IndexProductsBean implements Serializable{

        @SerializedName("OIL_92")
        private List<Object> OIL_92;

        @SerializedName("OIL_0")
        private List<Object> OIL_0;

        @SerializedName("OIL_95")
        private List<Object> OIL_95;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    public class MarketMapBean implements Serializable{

        /**
         * The rates and the date stay as raw strings; nothing here parses them into numbers or
         * dates.
         */
        @SerializedName("brentChangeRate")
        private String brentChangeRate;

        @SerializedName("wtiChangeRate")
        private String wtiChangeRate;

        @SerializedName("omanChangeRate")
        private String omanChangeRate;

        @SerializedName("nextFgwDate")
        private String nextFgwDate;

        @SerializedName("storageRate")
        private String storageRate;
    }

}
