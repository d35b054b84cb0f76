/*
 * Pairs two-digit payment codes 00 to 12 with display labels; only the code has a getter.
 */
package com.evtaza.okoildemo.base.client;

public enum PayWay {
    Way_00("00", "工商银行"),
    Way_01("01", "光大银行"),
    Way_02("02", "快捷支付"),
    Way_03("03", "账户余额"),
    Way_04("04", "储油支付"),
    Way_05("05", "通联支付"),
    Way_06("06", "支付宝支付"),
    Way_07("07", "微信支付"),
    Way_08("08", "微信支付(小程序)"),
    Way_09("09", "储值卡支付"),
    Way_10("10", "混合支付"),
    Way_11("11", "储值卡混合支付"),
    /**
     * Codes 10 and 12 carry the same label, so the label alone cannot tell them apart.
     */
    Way_12("12", "混合支付");


    PayWay(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    private String code;
    private String label;
}
