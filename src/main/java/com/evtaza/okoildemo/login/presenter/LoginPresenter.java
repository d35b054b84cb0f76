/*
 * Contract for starting a login with a user name and a password.
 */
package com.evtaza.okoildemo.login.presenter;

public interface LoginPresenter {
    void login(String username, String password);
}
