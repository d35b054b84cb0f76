/*
 * Holds the JSON result of a successful transaction, filled by Gson, with fields for three cases:
 * oil-card results, refuelling payments and card purchases. Most fields come straight from the
 * JSON keys, while the int type chooses the status text and the payment predicates. The format and
 * text methods turn amounts into display strings with two decimals in the default locale. Several
 * of them also depend on payChannel and isShowOil to pick which amount or label to show.
 */
package com.evtaza.okoildemo.base.client;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class SuccessfulTradeEntity implements Serializable {
    private int type; //交易的类型

    /**
     * 以下是油卡相关返回的字段
     */
    @SerializedName("status")
    private String status; //状态码

    @SerializedName("statusCn")
    private String statusCn; //状态中文

    /**
     * Boxed Double, so it is null when the key is absent, unlike the primitive double fields,
     * which stay 0.0.
     */
    @SerializedName("currentMoney")
    private Double currentMoney; //该油卡的余额

    /**
     * getPayMoneyText reads this flag to decide whether the oil-card amount may replace payMoney.
     */
    public boolean isShowOil() {
        return isShowOil;
    }

    /**
     * 以下是加油相关返回的字段
     */
    @SerializedName("stationName")
    private String stationName;     //加油站

    @SerializedName("oilType")
    private String oilType;         //油品

    @SerializedName("oilTypeCn")
    private String oilTypeCn;

    @SerializedName("payMoney")
    private double payMoney;        //支付金额

    @SerializedName("oilcardPayMoney")
    private double oilcardPayMoney; //加油卡支付金额

    @SerializedName("totalMoney")
    private double totalMoney;      //总加油金额

    @SerializedName("stationAccountMoney")
    private double stationAccountMoney; //加油卡账户余额

    @SerializedName("payChannel")
    private String payChannel;      //支付方式

    @SerializedName("payChannelCn")
    private String payChannelCn;    //支付方式中文

    @SerializedName("serialNumber")
    private String serialNumber;    //交易号

    @SerializedName("saveMoney")
    private double saveMoney;       //节省金额

    /**
     * Primitive boolean, so it stays false when the JSON does not send it, which makes
     * getPayMoneyText show payMoney.
     */
    @SerializedName("isShowOil")
    private boolean isShowOil;

    /**
     * 购买油卡的相关字段
     */
    @SerializedName("purchaseTotalAmount")
    private double purchaseTotalAmount; //购卡总金额

    @SerializedName("orderMoneyNum")
    private double orderMoneyNum; //下单金额

    @SerializedName("productDuration")
    private int productDuration; //产品时长

    @SerializedName("productName")
    private String productName; //产品名称

    @SerializedName("orderNumber")
    private String orderNumber; //订单号

    @SerializedName("productExpiryDate")
    private String productExpiryDate; //到期时间

    @SerializedName("purchaseMonthAmount")
    private double purchaseMonthAmount; //每月可用金额

    /**
     * 加油相关JSON字段
     */
    @SerializedName("sendNum")
    private double sendNum; //升数

    @SerializedName("price")
    private double price;  //净油站油价

    @SerializedName("priceMargin")
    private double priceMargin; //优惠金额

    @SerializedName("orderDealTime")
    private String orderDealTime;

    @SerializedName("payChannelString")
    private String payChannelString;

    @SerializedName("termTypeInterval")
    private String termTypeInterval;

    @SerializedName("expireDate")
    private String expireDate;

    @SerializedName("pumpNo")
    private String pumpNo;

    @SerializedName("oilPrice")
    private double oilPrice;

    @SerializedName("refuelTime")
    private String refuelTime;

    @SerializedName("recordUid")
    private String recordUid;

    @SerializedName("useOilNum")
    private double useOilNum;

    /**
     * 油卡金额
     */
    @SerializedName("oilNum")
    private double oilNum;

    /**
     * 剩余油量
     */
    @SerializedName("leftOil")
    private double leftOil;

    /**
     * This and the other hand-written getters stop Lombok from generating its own; fields with
     * none, such as status, stationName or oilType, get Lombok getters.
     */
    public double getPayMoney() {
        return payMoney;
    }

    public double getOilcardPayMoney() {
        return oilcardPayMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getStationAccountMoney() {
        return stationAccountMoney;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayChannelCn() {
        return payChannelCn;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public double getSaveMoney() {
        return saveMoney;
    }

    public double getPurchaseTotalAmount() {
        return purchaseTotalAmount;
    }

    public double getOrderMoneyNum() {
        return orderMoneyNum;
    }

    public int getProductDuration() {
        return productDuration;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProductExpiryDate() {
        return productExpiryDate;
    }

    public double getPurchaseMonthAmount() {
        return purchaseMonthAmount;
    }

    public double getSendNum() {
        return sendNum;
    }

    public double getPrice() {
        return price;
    }

    public double getPriceMargin() {
        return priceMargin;
    }

    public String getOrderDealTime() {
        return orderDealTime;
    }

    public String getPayChannelString() {
        return payChannelString;
    }

    public String getTermTypeInterval() {
        return termTypeInterval;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getPumpNo() {
        return pumpNo;
    }

    public double getOilPrice() {
        return oilPrice;
    }

    public String getRefuelTime() {
        return refuelTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShowOil(boolean showOil) {
        isShowOil = showOil;
    }

    /**
     * Types 0 and 1 both count as paid; isPrepaid narrows this to type 1 alone.
     */
    public boolean isPaymentSuccess() {
        return type == 0 || type == 1;
    }

    public String getRecordUid() {
        return recordUid;
    }

    public double getUseOilNum() {
        return useOilNum;
    }

    public double getOilNum() {
        return oilNum;
    }

    public double getLeftOil() {
        return leftOil;
    }

    public boolean isPrepaid() {
        return type == 1;
    }

    public boolean isRefuelPaid(){
        return type == 2;
    }

    /**
     * Types 0 and 1 share one label, 2 and 3 have their own, and any other type, including 100,
     * gives an empty string.
     */
    public String getStatusText() {
        String text = "";
        switch (type) {
            case 0:
            case 1:
                text = "付款成功";
                break;
            case 2:
                text = "加油支付成功";
                break;
            case 3:
                text = "支付成功";
                break;
        }

        return text;
    }

    /**
     * The pattern means at least one character with two decimals, so 12.5 gives "12.50元". The
     * default locale can change the decimal separator, for example to a comma.
     */
    public String formatTotalMoney() {
        return String.format(Locale.getDefault(),"%1$1.2f元",totalMoney);
    }

    public String formatPayMoney() {
        return String.format(Locale.getDefault(),"%1$1.2f",payMoney);
    }

    public String formatPurchaseTotalAmount() {
        return String.format(Locale.getDefault(),"%1$1.2f",purchaseTotalAmount);
    }

    public String formatPayMoneyDisplay() {
        return String.format(Locale.getDefault(),"%1$1.2f",payMoney);
    }

    /**
     * Unlike the money formats, this appends the litre unit to purchaseMonthAmount.
     */
    public String formatPurchaseMonthAmount() {
        return String.format(Locale.getDefault(),"%1$1.2f升",purchaseMonthAmount);
    }

    public String formatSendNum() {
        return String.format(Locale.getDefault(),"%1$1.2f升",sendNum);
    }

    public String formatPrice() {
        return String.format(Locale.getDefault(), "%1$1.2f元/升", price);
    }

    public String getUsableStationHint() {
         return "本储油卡可在" + stationName + "加油";
    }

    /**
     * Keeps five characters starting eight from the end, so a value ending in "14:05:30" gives
     * "14:05". A non-null value shorter than eight characters throws
     * StringIndexOutOfBoundsException.
     */
    public String getRefuelDate() {
        return refuelTime == null ?
                "" : refuelTime.substring(refuelTime.length() - 8, refuelTime.length() - 3);
    }

    /**
     * The null check comes first, so a missing channel yields the fixed label rather than an
     * exception. Only a channel equal to the Way_10 code shows the oilcardPayMoney figure.
     */
    public String getOilCardPayText() {
        return payChannel != null && payChannel.equals(PayWay.Way_10.getCode()) ?
                String.format(Locale.getDefault(),"%1$1.2f元", oilcardPayMoney) : "油卡支付";
    }

    /**
     * When isShowOil is false, payMoney is returned before payChannel is read. When it is true,
     * payChannel must be non-null, because equals is called on it.
     */
    public String getPayMoneyText() {
        if (!isShowOil()) {
            return String.format(Locale.getDefault(),"¥%1$1.2f", payMoney);
        }

        // Only the Way_04 channel swaps in oilcardPayMoney; every other channel falls through to
        // payMoney.
        if (payChannel.equals(PayWay.Way_04.getCode())) {
            return String.format(Locale.getDefault(),"¥%1$1.2f", oilcardPayMoney);
        }

        return String.format(Locale.getDefault(),"¥%1$1.2f", payMoney);
    }

    /**
     * Short-circuit evaluation means payChannel is read only when useOilNum is above zero, so a
     * null channel is reached only in that case.
     */
    public boolean isOilCardPaid() {
        return useOilNum > 0 && payChannel.equals(PayWay.Way_10.getCode());
    }

    public String formatSaveMoney() {
        return String.format(Locale.getDefault(),"¥%1$1.2f", saveMoney);
    }

    /**
     * Strictly positive, so 0.0, the default when the key is absent, hides the saving.
     */
    public boolean hasSaveMoney() {
        return saveMoney > 0;
    }

    /**
     * 有订单号时才显示订单号一栏
     */
    public boolean hasOrderNumber() {
        // A null and an empty order number both hide the row.
        return orderNumber != null && !orderNumber.isEmpty();
    }

    /**
     * 订单是否未取消
     */

    public boolean isNotCancelled() {
        // Only type 100 counts as cancelled, so every other type value, including unknown ones,
        // returns true.
        return type != 100;
    }
}
