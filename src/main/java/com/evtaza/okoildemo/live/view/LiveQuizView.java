/*
 * Callbacks a presenter drives on the live quiz screen: showing or updating broadcast and role
 * info, messages and errors, resetting inputs, and showing the recording bar.
 */
package com.evtaza.okoildemo.live.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.live.entity.LiveBroadcastEntity;
import com.evtaza.okoildemo.live.entity.RoleEntity;

public interface LiveQuizView extends LoadingView {

    void showQuizInfo(LiveBroadcastEntity info);


    void showChatInfo(RoleEntity info);

    void showMessage(String msg);

    void updateQuizInfo(LiveBroadcastEntity info);

    void showRecordingBar();

    void clearChatInput();

    void clearQuizInputAndShowQuizTab();

    void showError();
}
