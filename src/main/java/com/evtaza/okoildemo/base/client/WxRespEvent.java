/*
 * Lombok data holder with a type, an integer error code and a code string.
 */
package com.evtaza.okoildemo.base.client;

import lombok.Data;

@Data
public class WxRespEvent {
    private int type;

    private int errCode;

    private String code;
}
