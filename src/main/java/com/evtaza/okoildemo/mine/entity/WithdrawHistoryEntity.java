/*
 * Gson model of one withdrawal record that maps its numeric status code to Chinese status text and
 * formats the serial number and amount for display.
 */
package com.evtaza.okoildemo.mine.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class WithdrawHistoryEntity {

    /**
     * serialNumber : 流水号
     * exportStatus : 提现状态，0为提现中，1为提现成功，2为提现失败
     * actualExport : 实际提现
     */

    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("exportStatus")
    private String exportStatus;
    @SerializedName("exportFormatTime")
    private String exportFormatTime;
    @SerializedName("actualExport")
    private double actualExport;

    public String getSerialNumberText() {
        return String.format("流水号: %1$s", serialNumber);
    }

    public String getStatusText() {
        String text = "";
        // Any code other than "0", "1" or "2" falls to default and yields ""; a null exportStatus
        // makes the string switch throw NullPointerException.
        switch (exportStatus) {
            case "0":
                text = "提现中";
                break;
            case "1":
                text = "提现成功";
                break;
            case "2":
                text = "提现失败";
                break;
            default:
                break;
        }
        return text;
    }

    public String getFormattedAmount() {
        // The minus sign is fixed text, so 20 becomes "-20.00"; the default locale picks the
        // decimal separator.
        return String.format(Locale.getDefault(), "-%1$1.2f", actualExport);
    }
}
