// Stand-in for Umeng push's UmengNotificationClickHandler: apps subclass it to act on a clicked
// notification. The default does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /** Called for a clicked notification whose action is "custom"; msg.custom holds the payload. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
