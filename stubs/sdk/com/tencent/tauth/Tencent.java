// Stand-in for the QQ SDK's Tencent entry point: QQ is not on this device, so a share is never
// sent; the listener is told so with onError on the main thread.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.open.utils.ThreadManager;

public class Tencent {

    /** Error code reported when a share cannot reach QQ. */
    private static final int ERROR_QQ_NOT_INSTALLED = -1;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Reports the share as not sent: listener.onError(...) is posted on the main thread. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        if (listener == null) {
            return;
        }
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "未安装QQ",
                        "QQ is not installed; nothing was shared (app id " + appId + ")"));
            }
        });
    }

    /** No QQ screen was ever opened, so no result is delivered. Returns false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
                                               IUiListener listener) {
        return false;
    }

    /** No QQ result can be in the intent, so nothing is delivered. Returns false. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
