/*
 * Models one refuel record from the server, deserialized by Gson, with Lombok @Data generating
 * accessors, equals, hashCode and toString. Alongside the raw fields it offers two groups of
 * helpers. The format methods render amounts as two-decimal text in the default locale with a unit
 * suffix. The has and is predicates report whether a value is present, mostly true only for
 * positive amounts or non-empty strings. The hand-written getOilcardPayMoney and setEinvoiceId
 * take the place of the ones Lombok would generate.
 */
package com.evtaza.okoildemo.mine.refuel_record.entity;

import com.google.gson.annotations.SerializedName;
import com.evtaza.okoildemo.base.client.OilType;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class RefuelHistoryEntity implements Serializable {

    /**
     * 加油方式：
     * oilcard油卡支付
     * mixture混合
     */
    @SerializedName("refuelWay")
    private String refuelWay;

    public boolean isRefuelWayOilcard() {
        // Putting the constant first makes a null refuelWay give false instead of throwing.
        return "oilcard".equals(refuelWay);
    }

    /**
     * 洗车状态
     */
    @SerializedName("washFlag")
    private String washFlag;

    @SerializedName("statusCn")

    private String statusCn;

    @SerializedName("einvoiceId")
    private String einvoiceId;

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("payChannel")
    private String payChannel;

    @SerializedName("chargeTime")
    private String chargeTime;

    /**
     * 加油金额
     */
    @SerializedName("payMoney")
    private double payMoney;


    /**
     * 实际支付
     */
    @SerializedName("realPayMoney")
    private double realPayMoney;

    public String formatPayMoney(){
        // For example, payMoney 200 gives "200.00元", and 199.999 rounds half-up to "200.00元".
        return String.format(Locale.getDefault(),"%1$1.2f元",payMoney);
    }

    public String formatRealPayMoney(){
        return String.format(Locale.getDefault(),"%1$1.2f元",realPayMoney);
    }

    public String formatRealPayAmount(){
        // Renders realPayAmount as litres, so 35.5 gives "35.50升".
        return String.format(Locale.getDefault(),"%1$1.2f升",realPayAmount);
    }

    /**
     * 作为 oilcardPayMoney 的取值方法，equals、hashCode 和 toString 使用这里的格式化文本
     */
    public String getOilcardPayMoney(){
        // Because this method exists, Lombok generates no other getter for the double field, so
        // callers receive text such as "12.30元" and never the number itself.
        return String.format(Locale.getDefault(),"%1$1.2f元",oilcardPayMoney);
    }

    /**
     * 油卡支付
     */
    @SerializedName("oilcardPayMoney")
    private double oilcardPayMoney;


    /**
     * 加油升数
     */
    @SerializedName("realPayAmount")
    private double realPayAmount;

    /**
     * 加油站支付金额
     */
    @SerializedName("stationPayMoney")
    private double stationPayMoney;

    public String formatStationPayMoney(){
        return String.format(Locale.getDefault(),"%1$1.2f元",stationPayMoney);
    }

    public String formatSaveMoney(){
        return String.format(Locale.getDefault(),"%1$1.2f元",saveMoney);
    }

    public String formatOilPrice(){
        return String.format(Locale.getDefault(),"%1$1.2f元/升",oilPrice);
    }

    /**
     * 油品单价
     */
    @SerializedName("oilPrice")
    private double oilPrice;

    @SerializedName("gasCoupMoney")
    private double gasCoupMoney;

    @SerializedName("saveMoney")
    private double saveMoney;

    /**
     * 本次赠油支付
     */
    @SerializedName("useSendNum")
    private double useSendNum;

    /**
     * 油卡储值
     */
    @SerializedName("storageCost")
    private double storageCost;

    @SerializedName("serialNumber")
    private String serialNumber;

    @SerializedName("oilType")
    private String oilType;

    @SerializedName("pumpNo")
    private String pumpNo;

    @SerializedName("recordUid")
    private String recordUid;

    /**
     * 支付渠道中文名
     */
    @SerializedName("payChannelCn")
    private String payChannelCn;

    /**
     * 取油品名称
     */
    public String getOilTypeName() {
        // Passes the raw oilType code to OilType to look up its label.
        return OilType.getLabelByCode(oilType);
    }

    public boolean hasRealPayMoney(){
        // Zero and negative amounts both give false, and the other amount checks below follow the
        // same strictly-positive rule.
        return realPayMoney>0;
    }

    public boolean hasRealPayAmount(){
        return realPayAmount>0;
    }

    public boolean hasStationPayMoney(){
        return stationPayMoney>0;
    }

    public boolean hasOilcardPayMoney(){
        return oilcardPayMoney>0;
    }

    public boolean hasSaveMoney(){
        return saveMoney>0;
    }

    /**
     * 加油券抵扣，例如 5 得到 "5.00元"
     */
    public String getDiscount(){
        return String.format(Locale.getDefault(),"%1$1.2f元",gasCoupMoney);
    }

    public boolean hasDiscount(){
        return gasCoupMoney>0;
    }

    /**
     * washFlag "01" 表示本次加油含洗车
     */
    public boolean hasWash(){
        return "01".equals(washFlag);
    }

    public String getWash(){
        // Returns an empty string rather than null when there was no wash.
        return hasWash() ? "已洗车" : "";
    }

    /**
     * 已开具电子发票：einvoiceId 非空
     */
    public boolean hasEinvoice(){
        return einvoiceId != null && !einvoiceId.isEmpty();
    }

    public boolean hasStation(){
        // Null and empty names both count as no station, but a name made only of spaces still
        // counts as present.
        return stationName != null && !stationName.isEmpty();
    }

    /**
     * 状态中文以"中"结尾（如"处理中"）时视为进行中
     */
    public boolean isInProgress(){
        // A null status counts as not in progress.
        return statusCn != null && statusCn.endsWith("中");
    }

    public boolean isOilcardOrMixtureRefuel(){

        // Needs a positive oilPrice, and refuelWay must be exactly "oilcard" or "mixture",
        // matching case.
        return oilPrice>0 && ("oilcard".equals(refuelWay) || "mixture".equals(refuelWay));
    }

    public void setEinvoiceId(String einvoiceId) {
        // Being hand-written, this setter stops Lombok from generating one for einvoiceId, and
        // hasEinvoice reads the value stored here.
        this.einvoiceId = einvoiceId;
    }
}
