package com.sylavel.baselibrary.logging;

/**
 * Static log manager that passes log requests to a {@link LogBackend}, which writes them to all added
 * {@link LogSink}s.
 */
@SuppressWarnings("unused")
public final class Logger2 {

    /**
     * One shared backend for the whole process, so a sink added here receives messages from every
     * caller.
     */
    private static LogBackend backend = new DefaultLogBackend();

    private Logger2() {
    }

    /**
     * Add a {@link LogSink} to handle your app logs.
     *
     * @param sink the custom log sink
     */
    public static void addSink(LogSink sink) {
        backend.addSink(sink);
    }

    /**
     * Prints an {@link Object} to the logger; arrays are printed element by element.
     *
     * @param object the object to print
     */
    public static void logObject(Object object) {
        // The default backend logs this at debug priority, expanding arrays first.
        backend.logObject(object);
    }

    /**
     * Log a message at error priority without a throwable.
     * <p/>
     * Formatting is the same as {@link String#format(String, Object...)}.
     *
     * @param format the format string message
     * @param args   args for format if exists
     */
    public static void log(String format, Object... args) {
        // The throwable is null, so only the formatted message is written, at error priority.
        backend.logThrowable(null, format, args);
    }

    /**
     * Log a formatted message at warning priority.
     */
    public static void debug(String format, Object... args) {
        backend.logMessage(format, args);
    }

}
