/*
 * Issued-invoice details parsed by Gson, with Lombok-generated accessors plus helpers for display.
 * Each helper derives its answer from a single field: the tax number, the amount or the return
 * code.
 */
package com.evtaza.okoildemo.invoice.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.Data;

@Data
public class InvoiceInfoEntity {

    public boolean hasTaxpayerIdNumber() {
        // TextUtils.isEmpty treats both null and "" as absent.
        return !TextUtils.isEmpty(taxpayerIdNumber);
    }

    @SerializedName(value = "serialNumber")
    private String serialNumber;
    @SerializedName(value = "billCode")
    private String billCode;
    @SerializedName(value = "billNumber")
    private String billNumber;
    @SerializedName(value = "billTime")
    private String billTime;
    @SerializedName(value = "checkCode")
    private String checkCode;
    @SerializedName(value = "pdfUrl")
    private String pdfUrl;
    @SerializedName(value = "spUrl")
    private String spUrl;
    @SerializedName(value = "createdTime")
    private String createdTime;
    @SerializedName(value = "invoiceType")
    private String invoiceType;
    @SerializedName(value = "invoiceTypeCn")
    private String invoiceTypeCn;
    @SerializedName(value = "invoiceContent")
    private String invoiceContent;
    @SerializedName(value = "invoiceAmount")
    private double invoiceAmount;
    @SerializedName(value = "invoiceTitle")
    private String invoiceTitle;
    @SerializedName(value = "taxpayerIdNumber")
    private String taxpayerIdNumber;
    @SerializedName(value = "emailAddress")
    private String emailAddress;
    @SerializedName(value = "titleType")
    private String titleType;
    @SerializedName(value = "invoiceTitleId")
    private String invoiceTitleId;
    @SerializedName(value = "einvoiceId")
    private String einvoiceId;
    @SerializedName(value = "returnCode")
    private String returnCode;

    /**
     * Uses the same format as InvoiceEntity. For example, 100 becomes "100.00元" under a
     * dot-decimal locale.
     */
    public String getFormattedAmount() {
        return String.format(Locale.getDefault(), "%1$1.2f元", invoiceAmount);
    }

    /**
     * Only the exact code "0000" counts as success. Null, an empty string or any other code, such
     * as "0001", makes this return true.
     */
    public boolean isFailed() {
        //发票成功标识
        return returnCode == null || !returnCode.equals("0000");
    }

    /**
     * Uses the same test as isFailed, negated. Whenever isFailed is true, the text is 开票中, never a
     * separate failure message.
     */
    public String getInvoiceStatusText() {
        if (returnCode != null && returnCode.equals("0000")) {
            return "开票成功";
        } else {
            return "开票中";
        }
    }
}
