/*
 * Turns each logging call into one text message and hands it to every registered sink that accepts
 * its priority and tag. logObject, logMessage and logThrowable choose DEBUG, WARN or ERROR and go
 * through logInternal, which takes the thread's pending tag, formats the text and calls dispatch.
 * dispatch then appends any stack trace and writes to the sinks. Adding a sink and dispatching
 * share the object's lock, so the sink list cannot change while a message is being written.
 */
package com.sylavel.baselibrary.logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * The default {@link LogBackend}.
 * Writes the log requests to all registered {@link LogSink}.
 */
class DefaultLogBackend implements LogBackend {
    private final ThreadLocal<String> tag = new ThreadLocal<>();

    private final List<LogSink> sinks;

    public DefaultLogBackend() {
        sinks = new ArrayList<>();
    }

    /**
     * Reads the calling thread's tag and clears it, so a tag applies to one log call only; returns
     * null when none was set.
     */
    private String consumeTag() {
        String explicitTag = tag.get();
        if (explicitTag != null) {
            tag.remove();
        }
        return explicitTag;
    }

    private synchronized void logInternal(int priority, Throwable throwable, String message, Object... args) {
        String explicitTag = consumeTag();
        String formattedMessage = formatMessage(message, args);
        dispatch(priority, explicitTag, formattedMessage, throwable);
    }

    /**
     * With no arguments the format is returned untouched, so text such as "100%" is not parsed as
     * a format string.
     */
    private String formatMessage(String format, Object... args) {
        return (args == null || args.length == 0) ? format : String.format(format, args);
    }

    /**
     * For example, "failed" plus an exception gives "failed : " followed by the trace, a null
     * message gives the trace alone, and an empty or null result is replaced by the placeholder
     * text.
     */
    public synchronized void dispatch(int priority, String tag, String formattedMessage, Throwable throwable) {
        String message;
        if (throwable != null && formattedMessage != null) {
            message = formattedMessage + " : " + LogUtils.stackTraceOf(throwable);
        } else {
            message = formattedMessage;
        }
        if (throwable != null && message == null) {
            message = LogUtils.stackTraceOf(throwable);
        }
        if (LogUtils.isEmpty(message)) {
            message = "Empty/NULL log message";
        }
        for (LogSink sink : sinks) {
            if (sink.isLoggable(priority, tag)) {
                sink.write(priority, tag, message);
            }
        }
    }

    @Override
    public synchronized void addSink(LogSink sink) {
        sinks.add(sink);
    }

    @Override
    public void logObject(Object object) {
        logInternal(Log.DEBUG, null, LogUtils.stringify(object));
    }

    @Override
    public void logMessage(String format, Object... formatArgs) {
        logInternal(Log.WARN, null, format, formatArgs);
    }

    @Override
    public void logThrowable(Throwable throwable, String message, Object... formatArgs) {
        logInternal(Log.ERROR, throwable, message, formatArgs);
    }
}
