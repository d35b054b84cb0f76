/*
 * Immutable event carrying one int index; Lombok gives it a getter and equality based on that
 * index.
 */
package com.evtaza.okoildemo.base.client;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MessageEvent {

    public MessageEvent(int index) {
        this.index = index;
    }

    private int index;

}
