/*
 * Carries one payment line of a refuel record, deserialized by Gson, with Lombok @Data supplying
 * accessors. It adds methods that turn its numbers into display text. Each display method formats
 * with two decimals in the default locale, so the decimal separator follows the device settings.
 */
package com.evtaza.okoildemo.mine.refuel_record.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class OilCostEntity implements Serializable {
    @SerializedName("cardName")
    private String cardName;

    /**
     * cardType
     * <p>
     * 01：油卡
     */
    @SerializedName("cardType")
    private String cardType;

    /**
     * 油卡本次支付
     */
    @SerializedName("oilNum")
    private double oilNum;

    /**
     * 本次赠油支付
     */
    @SerializedName("useSendOil")
    private double useSendOil;

    /**
     * 购买单价
     * */
    @SerializedName("boughtPrice")
    private double boughtPrice;

    /**
     * 加油金额
     * */
    @SerializedName("costMoney")
    private double costMoney;

    /**
     * 是否是油卡支付
     */
    public boolean isOilCardType(){
        // True only for the exact code "01", and any other value gives false.
        return cardType.equals("01");
    }

    public String getOilNumDisplay(){
        String oilNumText = String.format(Locale.getDefault(),"%1$1.2f升",oilNum);
        // For example, oilNum 30 with useSendOil 5 gives "30.00升(含赠油5.00升)", while useSendOil of 0
        // or less leaves only "30.00升".
        String displayText = useSendOil>0?oilNumText+"(含赠油"+String.format(Locale.getDefault(),"%1$1.2f升",useSendOil) + ")":oilNumText;
        return displayText;
    }

    public String getCostMoneyDisplay(){
        return String.format(Locale.getDefault(),"%1$1.2f元",costMoney);
    }

    public String getBoughtPriceDisplay(){
        return String.format(Locale.getDefault(),"%1$1.2f元/升",boughtPrice);
    }

    public boolean hasOilNum(){
        return oilNum>0;
    }
}
