/*
 * Contract for updating the current user's nickname and email.
 */
package com.evtaza.okoildemo.mine.setting.presenter;

/**
 * 用户信息编辑器
 */
public interface ProfileEditor {

    void updateProfile(String nickname, String email);

}
