/*
 * Holds a client's account snapshot as Gson reads it from JSON, with each field filled from the
 * key named in its SerializedName annotation. Lombok generates getters, equals, hashCode and
 * toString but no setters, so the values are only read after parsing.
 */
package com.evtaza.okoildemo.base.client;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.login.model.LeftOilEntity;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ClientInfo implements Serializable {

    @SerializedName("couponCount")
    private String couponCount;

    @SerializedName("expendableMoney")
    private double expendableMoney;  // 可用金余额

    @SerializedName("totalLeftOil")
    private double totalLeftOil;  // 剩余油总量

    @SerializedName("leftOilList")
    private List<LeftOilEntity> leftOilList;

    @SerializedName("maxAvailableMoney")
    private double maxAvailableMoney;

    @SerializedName("wechatAppSecret")
    private String wechatAppSecret;

    @SerializedName("licencePlateList")
    private List<LicencePlateInfo> licencePlateList;

    @SerializedName("ucoinAmount")
    private long ucoinAmount;

    @SerializedName("sugarBeanAmount")
    private String sugarBeanAmount;

    @SerializedName("alipayId")
    private String alipayId;

    /**
     * This is a non-static inner class, so each plate is tied to an enclosing ClientInfo. It is
     * Serializable because the outer class serializes its plate list.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class LicencePlateInfo implements Serializable {
        @SerializedName("licenceNumber")
        private String licenceNumber;

    }
}
