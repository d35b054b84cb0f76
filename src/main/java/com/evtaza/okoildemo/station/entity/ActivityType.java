/*
 * Maps activity codes to short display labels.
 */
package com.evtaza.okoildemo.station.entity;

public enum  ActivityType {
    ACTIVITY_00("00","首"),;
    private String code;
    private String label;

    ActivityType(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Linear search over all constants by exact code match; a null or unknown code falls through
     * to the fixed fallback label instead of throwing.
     */
    public static String labelOf(String code){
        for (ActivityType type : ActivityType.values()) {
            if(type.getCode().equals(code)){
                 return type.getLabel();
            }
        }
        return "惠";
    }
}
