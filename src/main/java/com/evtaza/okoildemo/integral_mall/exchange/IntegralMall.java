/*
 * Holds the mall's summary data read from JSON: the user's uCoin count, balance and spending
 * total, plus one page of goods in the nested ExchangeCommodityList. That page carries its page
 * number, a hasNext flag telling whether more pages exist, and its ExchangeCommodity rows.
 */
package com.evtaza.okoildemo.integral_mall.exchange;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * 积分商城
 *
 * @描述 积分商城
 */
@EqualsAndHashCode
public class IntegralMall {

    /**
     * 积分/uCoin个数
     */
    @SerializedName("ucoinAmount")
    @Getter
    private int ucoinAmount;


    /**
     * 余额
     */
    @SerializedName("moneyAmount")
    @Getter
    private double moneyAmount;

    /**
     * 消费总额
     */
    @SerializedName("moneyTotal")
    @Getter
    private double moneyTotal;

    /**
     * 商品列表信息
     */
    @SerializedName("goodsInfo")
    @Getter
    private ExchangeCommodityList goodsInfo;

    /**
     * Turns the int count into text, so 320 gives "320".
     */
    public String getUCoinAmountString() {
        return String.valueOf(ucoinAmount);
    }

    @Override
    public String toString() {
        // goodsInfo prints through ExchangeCommodityList.toString, which prints each row with
        // ExchangeCommodity.toString.
        return "IntegralMallEntity(ucoinAmount=" + getUcoinAmount() + ", moneyAmount=" + getMoneyAmount()
                + ", moneyTotal=" + getMoneyTotal() + ", goodsInfo=" + getGoodsInfo() + ")";
    }


    /**
     * This is a non-static inner class, so each instance belongs to an enclosing IntegralMall. The
     * JSON key current fills currentPage.
     */
    @EqualsAndHashCode
    public class ExchangeCommodityList {
        /**
         * 当前页
         */
        @SerializedName("current")
        @Getter
        private int currentPage;

        /**
         * 有无下一页
         */
        @SerializedName("hasNext")
        @Getter
        private boolean hasNext;

        /**
         * 列表集合
         */
        @SerializedName("rows")
        @Getter
        private List<ExchangeCommodity> rows;

        @Override
        public String toString() {
            // Uses isHasNext, the Lombok getter name for the boolean hasNext.
            return "IntegralMallEntity.ExchangeCommodityListInfo(current=" + getCurrentPage() + ", hasNext="
                    + isHasNext() + ", rows=" + getRows() + ")";
        }
    }
}
