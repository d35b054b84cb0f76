/*
 * Contract for requesting a registration captcha and submitting a registration.
 */
package com.evtaza.okoildemo.login.presenter;

public interface RegisterPresenter {
    void sendCaptcha(String phone);
    void register(String username, String phone, String password, String id, String inviteCode);
}
