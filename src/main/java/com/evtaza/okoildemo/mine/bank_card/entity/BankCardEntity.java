/*
 * Gson-mapped payload with the holder's name and ID number, a fee, a deposit amount and a list of
 * BankCardInfo records; Lombok generates getters, equals/hashCode and toString, but no setters.
 */
package com.evtaza.okoildemo.mine.bank_card.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class BankCardEntity {

    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "idCard")
    private String idCard;
    @SerializedName(value = "fee")
    private double fee;
    @SerializedName(value = "depositMoney")
    private double depositMoney;
    @SerializedName(value = "bankCardList")
    private List<BankCardInfo> bankCardList;

}
