/*
 * Serializable invoice title that Gson fills and Lombok gives accessors to. It is passed between
 * screens as an Intent extra and also carries a local selection flag for the list.
 */
package com.evtaza.okoildemo.invoice.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class InvoiceTitleEntity implements Serializable {

    /**
     * This flag is for the list's selection state. For a boolean named this way, Lombok generates
     * isSelected() and setSelected(boolean).
     */
    private boolean isSelected;

    public boolean hasTaxpayerIdNumber() {
        return !TextUtils.isEmpty(taxpayerIdNumber);
    }

    public String getTaxNumberText() {
        // Plain concatenation, so a null tax number prints as "税号: null". Check
        // hasTaxpayerIdNumber first where that matters.
        return "税号: " + taxpayerIdNumber;
    }

    @SerializedName(value = "invoiceTitleId")
    private String invoiceTitleId;//发票抬头ID
    @SerializedName(value = "titleType")
    private String titleType;
    @SerializedName(value = "invoiceTitle")
    private String invoiceTitle;//发票抬头名字
    @SerializedName(value = "taxpayerIdNumber")
    private String taxpayerIdNumber;//纳税人识别号
    @SerializedName(value = "openAccountBank")
    private String openAccountBank;//开户银行
    @SerializedName(value = "bankCard")
    private String bankCard;//银行账户
    @SerializedName(value = "registerAddress")
    private String registerAddress;
    @SerializedName(value = "companyPhone")
    private String companyPhone;
}
