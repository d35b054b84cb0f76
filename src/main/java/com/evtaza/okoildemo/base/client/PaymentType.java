package com.evtaza.okoildemo.base.client;

/**
 * Codes are defined apart from ordinal(), so store and compare getCode rather than declaration position.
 */
public enum PaymentType {
    Way_0_Oil_Card(0, "储油卡"),
    Way_1_Balance(1, "账户余额"),
    Way_2_Cash(2, "现金"),
    Way_3_Oil_Blend(3, "储油卡混合"),
    Way_4_Money_card(4, "储值卡"),
    Way_5_Money_Blend(5, "储值卡混合"),
    Way_6_Gift_Card(6, "礼品卡"),
    Way_7_Gift_Blend(7, "礼品卡混合");

    PaymentType(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    private int code;
    private String label;

}
