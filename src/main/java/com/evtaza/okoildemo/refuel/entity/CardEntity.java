/*
 * Holds a fuel card parsed by Gson, with Lombok @Data generating accessors. The helper methods
 * build display text from cardType and the remaining balance in left.
 */
package com.evtaza.okoildemo.refuel.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class CardEntity implements Serializable{

    /**
     * Has no SerializedName; it is kept as list selection state.
     */
    private boolean selected;//选中状态

    @SerializedName("stationId")
    private String stationId;

    @SerializedName("useRange")
    private String useRange;

    @SerializedName("cardName")
    private String cardName;

    @SerializedName("cardType")
    private String cardType;

    @SerializedName("left")
    private double left;

    @SerializedName("company")
    private String company;

    @SerializedName("amount")
    private double amount;

    @SerializedName("oilCost")
    private double oilCost;

    @SerializedName("leftOilValue")
    private double leftOilValue;//剩余加油金额

    @SerializedName("cardUseFlag")
    private String cardUseFlag;//卡用途

    /**
     * Oil and gift cards count in litres (升), others in yuan (元); for example left 50.0 on an
     * oilCard gives "50.0升".
     */
    public String getAmountText(){
        String suffix;
        if(isOilCard() || isGiftCard()){
            suffix = "升";
        }else{
            suffix = "元";
        }
        return left + suffix;
    }

    public boolean isOilCard(){
        // cardType must be non-null, or equals throws NullPointerException; the same holds for
        // isGiftCard and for every helper that calls these two.
        return cardType.equals("oilCard");
    }

    public String getBalanceLabel() {
        return isOilCard() ? "可用油量" : "余额";
    }

    public boolean isGiftCard(){
        return cardType.equals("giftCard");
    }
}
