/*
 * Holds one bank row, an icon drawable resource id and a display name, which are filled by
 * BankCheckActivity and read by BankAdapter.
 */
package com.evtaza.okoildemo.mine.reflectMonery;

public class BankItem {

    int bankIcon;

    String bankName;

    public int getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(int bankIcon) {
        this.bankIcon = bankIcon;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankName() {
        return bankName;
    }
}
