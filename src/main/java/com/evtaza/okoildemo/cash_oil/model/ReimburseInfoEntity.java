/*
 * Carries two Gson-mapped flag fields with Lombok accessors and reports whether expenseFlag is
 * set.
 */
package com.evtaza.okoildemo.cash_oil.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class ReimburseInfoEntity implements Serializable {

    @SerializedName("expenseFlag")
    private String expenseFlag;

    @SerializedName("expenseFlagCn")
    private String expenseFlagCn;


    /**
     * Matches only the exact string "1". A null expenseFlag throws NullPointerException.
     */
    public boolean isExpenseFlagSet() {
        return expenseFlag.equals("1");
    }
}
