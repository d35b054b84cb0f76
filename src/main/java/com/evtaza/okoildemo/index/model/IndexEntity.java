/*
 * Gson model of the home page payload (banners, scroll-bar texts, price entries, a station, chosen
 * products and region details), with Lombok supplying the accessors.
 */
package com.evtaza.okoildemo.index.model;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.index.product.ProductEntity;
import com.evtaza.okoildemo.station.entity.StationEntity;
import java.util.List;
import lombok.Data;

/**
 * 首页模型
 */
@Data
public class IndexEntity {
    @SerializedName(value = "bannerList")
    private List<BannerEntity> bannerList;

    @SerializedName(value = "scrollBarList")
    private List<SwitchTextEntity> scrollBarList;

    /**
     * Elements are typed as Object, so Gson fills them with its generic maps, lists, strings or
     * numbers rather than a model class.
     */
    @SerializedName(value = "ndrcPriceList")
    private List<Object> ndrcPriceList;

    @SerializedName(value = "gasStation")
    private StationEntity gasStation;

    @SerializedName(value = "chosenProducts")
    private Products chosenProducts;

    @SerializedName(value = "regionCode")
    private String regionCode;
    @SerializedName(value = "regionName")
    private String regionName;
    @SerializedName(value = "stationAccountId")
    private String stationAccountId;

    /**
     * Holds the sales list found under the chosenProducts key.
     */
    @Data
    public class Products {
        @SerializedName(value = "sales")
        List<ProductEntity> sales;
    }

}
