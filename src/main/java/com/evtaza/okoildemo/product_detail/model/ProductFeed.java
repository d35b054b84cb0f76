/*
 * Gson-mapped product detail response: each field is filled from the JSON key named in its
 * @SerializedName. Lombok generates getters, equals, hashCode and toString and makes every field
 * private, and with no setters generated, callers can only read the values.
 */
package com.evtaza.okoildemo.product_detail.model;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

/**
 * Java serialization of an instance succeeds only if every field value, including the CouponEntity
 * list items, is itself serializable.
 */
@Getter
@EqualsAndHashCode
@ToString
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ProductFeed implements Serializable {

    @SerializedName("productUid")
    int productUid; //商品ID

    @SerializedName("sellPlanUid")
    int sellPlanUid; //售卖方案ID

    @SerializedName("termType")
    int termType; //周期类型

    @SerializedName("todayPrice")
    double todayPrice; //今日价格

    @SerializedName("oilType")
    String oilType; //对应的加油品种

    @SerializedName("productImage")
    String productImage; //商品图片地址

    @SerializedName("changeUnit")
    int changeUnit;

    @SerializedName("productName")
    String productName; //商品名

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds, such as a map, list,
     * string or number.
     */
    @SerializedName("useDirections")
    Object useDirections; //使用说明

    @SerializedName("userInstructions")
    String userInstructions; //使用说明

    @SerializedName("productDetail")
    String productDetail; //商品信息

    /**
     * Numeric stock for computation, while totalLeftCn holds the display text.
     */
    @SerializedName("totalLeft")
    double totalLeft; //库存总量

    @SerializedName("totalLeftCn")
    String totalLeftCn; //库存总量（中文）

    @SerializedName("stationId")
    int stationId; //加油站ID

    @SerializedName("stationName")
    String stationName; //加油站名

    @SerializedName("expireDate")
    String expireDate; //商品过期时间

    @SerializedName("intervalDay")
    int intervalDay; //每次允许购买间隔时间

    @SerializedName("maxBuyLimit")
    int maxBuyLimit; //每单允许最大购买量

    @SerializedName("buyLimit")
    double buyLimit; //可购总量

    @SerializedName("priceMargin")
    double priceMargin; //购买利润

    @SerializedName("advUrl")
    String advUrl; //广告链接

    @SerializedName("advTitle")
    String advTitle; //广告标题

    @SerializedName("isShowButton")
    String isShowButton; //是否显示按钮

    @SerializedName("buttonUrl")
    String buttonUrl; //按钮跳转链接

    @SerializedName("buttonDesc")
    String buttonDesc; //按钮文字

    @SerializedName("canBuyCardFlag")
    private int canBuyCardFlag;  //是否能购买加油卡

    @SerializedName("canBuyCardFlagCn")
    private String canBuyCardFlagCn;  //是否能购买加油卡（中文）

    /**
     * Gson leaves this null when the key is absent from the response.
     */
    @SerializedName("buyRangeList")
    private List<Integer> buyRangeList;  //可选购买油量

    @SerializedName("clientCouponInfoList")
    private List<CouponEntity> clientCouponInfoList; //优惠券列表
}
