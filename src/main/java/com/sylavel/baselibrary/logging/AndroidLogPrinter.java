package com.sylavel.baselibrary.logging;

import android.util.Log;

/**
 * A log printer writing to {@link Log}.
 */
public class AndroidLogPrinter implements LogPrinter {

    /**
     * Print a new log message with the given priority
     * using {@link Log} method.
     * <p/>
     * {@inheritDoc}
     */
    @Override
    public void write(int priority, String tag, String message) {
        // priority should be a Log level constant such as Log.DEBUG; tag and message reach logcat
        // unchanged.
        Log.println(priority, tag, message);
    }
}
