/*
 * Maps a numeric function code to its display label and drawable icon; the two static lookups scan
 * values() one by one and fall back to a fixed label, or to 0 for the icon, when no constant has
 * the code.
 */
package com.evtaza.okoildemo.index.model;

import com.evtaza.okoildemo.R;

public enum FunctionType {
    Function_00(0, "储油卡", R.drawable.icon_main_function_storage_oil_card),
    Function_01(1, "储值卡", R.drawable.icon_main_function_storage_money_card),
    Function_02(2, "加油付款", R.drawable.icon_main_function_refuel_pay),
    Function_03(3, "余油转让", R.drawable.icon_main_function_remaining_oil_transfer),;

    private Integer code;
    private String label;
    private Integer iconRes;

    FunctionType(Integer code, String label, Integer iconRes) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * Compares using equals on the constant's code, so a null or unknown argument such as 7
     * returns the fallback label.
     */
    public static String findLabel(Integer code) {
        for (FunctionType item : values()) {
            if (item.getCode().equals(code)) {
                return item.getLabel();
            }
        }
        return "未知功能";
    }

    public static Integer findIconRes(Integer code) {
        for (FunctionType item : values()) {
            if (item.getCode().equals(code)) {
                return item.getIconRes();
            }
        }
        // 0 is returned as the icon resource when no constant matches.
        return 0;
    }

    public Integer getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public Integer getIconRes() {
        return iconRes;
    }
}
