// Stand-in for the Meiqia SDK's MQConfig: initialisation needs no server here. It answers on the
// main thread with a client id derived from the app key (or fails for an empty key).
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meiqia.core.callback.OnInitCallback;

import java.nio.charset.Charset;
import java.util.UUID;

public class MQConfig {

    private static final int ERROR_NO_APP_KEY = 1;

    private MQConfig() {
    }

    public static void init(Context context, final String appKey, final OnInitCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appKey)) {
                    callback.onFailure(ERROR_NO_APP_KEY, "app key is empty");
                } else {
                    callback.onSuccess(clientIdFor(appKey));
                }
            }
        });
    }

    /** The same key always gives the same client id. */
    private static String clientIdFor(String appKey) {
        return UUID.nameUUIDFromBytes(appKey.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
