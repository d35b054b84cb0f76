/*
 * Maps each of ten bank display names to its large logo drawable, so code holding only a name
 * string can find the matching image through getLogoResByName.
 */
package com.evtaza.okoildemo.base.client;

import com.evtaza.okoildemo.R;

public enum BankInfo {
    Bank_01("工商银行", R.drawable.bank_gongshang_big),
    Bank_02("招商银行", R.drawable.bank_zhaoshang_big),
    Bank_03("中国银行", R.drawable.bank_zhongguo_big),
    Bank_04("建设银行", R.drawable.bank_jianshe_big),
    Bank_05("浦发银行", R.drawable.bank_pufa_big),
    Bank_06("民生银行", R.drawable.bank_mingsheng_big),
    Bank_07("农业银行", R.drawable.bank_nongye_big),
    Bank_08("平安银行", R.drawable.bank_pingan_big),
    Bank_09("上海银行", R.drawable.bank_shanghai_big),
    Bank_10("邮政储蓄银行", R.drawable.bank_youzheng_big);

    BankInfo(String bankName, int logoRes) {
        this.bankName = bankName;
        this.logoRes = logoRes;
    }

    /**
     * Scans the constants in declaration order and compares names exactly, so a null or
     * differently spelled name matches nothing; -1 means no match, and callers must check for it
     * before using the value as a drawable.
     */
    public static int getLogoResByName(String bankName) {
        for (BankInfo bankInfo : BankInfo.values()) {
            if (bankInfo.getBankName().equals(bankName))
                return bankInfo.getLogoRes();
        }
        return -1;
    }

    public String getBankName() {
        return bankName;
    }

    public int getLogoRes() {
        return logoRes;
    }

    private String bankName;
    private int logoRes;
}
