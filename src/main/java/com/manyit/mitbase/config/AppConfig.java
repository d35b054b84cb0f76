package com.manyit.mitbase.config;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * App-wide configuration read from the device.
 */
public class AppConfig {

    /**
     * Screen size in pixels. The first access fills it from the system metrics; BaseApplication
     * refreshes it from the app's own metrics when it is created.
     */
    public static class Screen {
        public static int width;
        public static int height;

        static {
            fill(Resources.getSystem().getDisplayMetrics());
        }

        public static void init(Context context) {
            fill(context.getResources().getDisplayMetrics());
        }

        private static void fill(DisplayMetrics metrics) {
            // A zero reading keeps the earlier value, so a size once known is never lost.
            if (metrics != null && metrics.widthPixels > 0 && metrics.heightPixels > 0) {
                width = metrics.widthPixels;
                height = metrics.heightPixels;
            }
        }
    }
}
