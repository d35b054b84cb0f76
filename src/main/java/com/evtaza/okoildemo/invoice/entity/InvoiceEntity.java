/*
 * Serializable invoice record that Gson fills from JSON. Lombok's @Data generates the accessors
 * but keeps the hand-written setInvoiceTitleInfo instead of making its own.
 */
package com.evtaza.okoildemo.invoice.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

import lombok.Data;

@Data
public class InvoiceEntity implements Serializable {

    public String getFormattedMoney() {
        // Gives two decimals using the default locale's separator. For example, 12.5 becomes
        // "12.50元", and under a comma-decimal locale it becomes "12,50元".
        return String.format(Locale.getDefault(), "%1$1.2f元", invoiceMoney);
    }

    public void setInvoiceTitleInfo(InvoiceTitleEntity invoiceTitleInfo) {
        this.invoiceTitleInfo = invoiceTitleInfo;
    }

    private String recordId;
    @SerializedName(value = "invoiceType")
    private String invoiceType;
    @SerializedName(value = "invoiceContent")
    private String invoiceContent;
    @SerializedName(value = "invoiceMoney")
    private double invoiceMoney;
    @SerializedName(value = "emailAddress")
    private String emailAddress;
    @SerializedName(value = "invoiceTitleInfo")
    private InvoiceTitleEntity invoiceTitleInfo;
}
