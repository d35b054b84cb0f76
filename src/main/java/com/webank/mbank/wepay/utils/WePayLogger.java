/*
 * Routes log calls to a LogDelegate when one is installed, and otherwise to android.util.Log. Each
 * static method checks the shared delegate on every call, so setLog takes effect at once for all
 * callers.
 */
package com.webank.mbank.wepay.utils;

import android.util.Log;

public class WePayLogger {

    /**
     * Static and shared by all callers. It is null until setLog is called.
     */
    private static LogDelegate delegate;

    /**
     * Passing null returns logging to android.util.Log.
     */
    public static void setLog(LogDelegate delegate) {
        WePayLogger.delegate = delegate;
    }

    public static void v(String tag, String msg) {
        if (delegate != null) {
            delegate.verbose(tag, msg);
        } else {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (delegate != null) {
            delegate.debug(tag, msg);
        } else {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (delegate != null) {
            delegate.info(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (delegate != null) {
            delegate.warn(tag, msg);
        } else {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (delegate != null) {
            delegate.error(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public interface LogDelegate {

        void verbose(String tag, String msg);

        void debug(String tag, String msg);

        void info(String tag, String msg);

        void warn(String tag, String msg);

        void error(String tag, String msg);
    }
}
