/*
 * Contract for showing a message string to the user.
 */
package com.evtaza.okoildemo.mine.presenter;

public interface MessageView {
    void showMessage(String message);
}
