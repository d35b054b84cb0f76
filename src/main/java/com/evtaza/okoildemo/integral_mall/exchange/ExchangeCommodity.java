/*
 * Holds one redeemable mall item read from JSON through Gson's @SerializedName keys, plus a
 * uCoinAmount that has no JSON key and is the only field with a setter. Helper methods turn the
 * price into text, add a prefix to the remaining count, decide whether to show the unit, and test
 * the status code against "03".
 */
package com.evtaza.okoildemo.integral_mall.exchange;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 兑换物品
 *
 * @描述 商品信息
 */
@EqualsAndHashCode
public class ExchangeCommodity implements Serializable {

    /**
     * 能「兑换」
     */
    private static final String EXCHANGE_ABLE = "03";

    /**
     * uCoin
     */
    @Getter
    @Setter
    private int uCoinAmount;

    /**
     * 商品id
     */
    @SerializedName("goodsId")
    @Getter
    private String goodsId;

    /**
     * 名称
     */
    @SerializedName("goodsName")
    @Getter
    private String goodsName;

    /**
     * 图片
     */
    @SerializedName("goodsImage")
    @Getter
    private String goodsImage;

    /**
     * 详情图片
     */
    @SerializedName("goodsDetailImage")
    @Getter
    private String goodsDetailImage;

    /**
     * 兑换几个uCoin
     */
    @SerializedName("goodsValue")
    @Getter
    private int goodsValue;

    /**
     * 详情
     */
    @SerializedName("goodsContent")
    @Getter
    private String goodsContent;

    /**
     * 商品状态，03 表示可以兑换
     */
    @SerializedName("goodsStatus")
    @Getter
    private String goodsStatus;

    /**
     * 备注
     */
    @SerializedName("remark")
    @Getter
    private String remark;

    /**
     * 剩余
     */
    @SerializedName("leftNum")
    private String leftNum;

    /**
     * Gives goodsValue as decimal text through string concatenation, so 150 becomes "150". The
     * result is the same as getGoodsValueString.
     */
    public String getGoodsValueText() {
        return goodsValue + "";
    }

    /**
     * 带前缀的剩余数量，也用于 equals/hashCode/toString
     */
    public String getLeftNum() {
        // A missing leftNum still yields text, "剩余：null", because concatenation turns null into
        // "null".
        return "剩余：" + leftNum;
    }

    public String getGoodsValueString() {
        return String.valueOf(goodsValue);
    }

    /**
     * 是否显示U币单位，标价为 0 的商品不显示
     */
    public boolean isShowPoints() {
        // A price of 0 or any negative value hides the unit.
        return goodsValue > 0;
    }

    public boolean isExchangeable() {
        // Calls equals on goodsStatus itself, so a null status throws NullPointerException instead
        // of returning false. Only the exact string "03" counts.
        return goodsStatus.equals(EXCHANGE_ABLE);
    }

    @Override
    public String toString() {
        // Reads through the getters, so leftNum appears with its prefix, under the label
        // ExchangeCommodityEntity.
        return "ExchangeCommodityEntity(uCoinAmount=" + getUCoinAmount() + ", goodsId=" + getGoodsId()
                + ", goodsName=" + getGoodsName() + ", goodsImage=" + getGoodsImage() + ", goodsDetailImage="
                + getGoodsDetailImage() + ", goodsValue=" + getGoodsValue() + ", goodsContent=" + getGoodsContent()
                + ", goodsStatus=" + getGoodsStatus() + ", remark=" + getRemark() + ", leftNum=" + getLeftNum() + ")";
    }
}
