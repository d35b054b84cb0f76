/*
 * Pairs short fuel grade codes with their display labels.
 */
package com.evtaza.okoildemo.base.client;

public enum OilType {
    Type_00("92#", "92#汽油"),
    Type_01("95#", "95#汽油"),
    Type_02("0#", "0#柴油");

    OilType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * Compares the code exactly against each constant in order. An unknown or null code returns a
     * fixed fallback label rather than null, so callers always get text to show.
     */
    public static String getLabelByCode(String code) {
        for (OilType oilType : OilType.values()) {
            if (oilType.getCode().equals(code))
                return oilType.getLabel();
        }
        return "未知油品";
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    private String code;
    private String label;
}
