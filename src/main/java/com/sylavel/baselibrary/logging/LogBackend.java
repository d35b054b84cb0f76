package com.sylavel.baselibrary.logging;

/**
 * Represents the logging engine to which log requests should be sent.
 */
public interface LogBackend {
    void addSink(LogSink sink);

    void logObject(Object object);

    void logMessage(String message, Object... formatArgs);

    /**
     * throwable may be null; Logger2 passes null for plain error messages.
     */
    void logThrowable(Throwable throwable, String message, Object... formatArgs);
}
