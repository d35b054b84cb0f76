// Stand-in for the Baidu map SDK's SDKInitializer: there is no map engine to start, so initialising does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        // Nothing to start: the stand-in map needs no engine or key check.
    }
}
