/*
 * Contract for a password change that takes the old password and the new one entered twice.
 */
package com.evtaza.okoildemo.mine.setting.presenter;

/**
 * 密码编辑器
 *
 */
public interface PasswordEditor {

    void changePassword(String oldPwd, String newPwd, String newPwd2);

}
