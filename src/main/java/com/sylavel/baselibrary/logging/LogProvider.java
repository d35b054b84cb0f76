package com.sylavel.baselibrary.logging;

/**
 * Holds the {@link LogTarget} that {@link ForwardingLogSink} writes to. By default that is the
 * Android log, through {@link AndroidLogPrinter}.
 */
public final class LogProvider {

    private static final LogProvider INSTANCE = new LogProvider();

    private final LogTarget target;

    private LogProvider() {
        final LogPrinter printer = new AndroidLogPrinter();
        target = new LogTarget() {
            @Override
            public void write(int level, String tag, String message) {
                printer.write(level, tag, message);
            }
        };
    }

    public static LogProvider get() {
        return INSTANCE;
    }

    public LogTarget target() {
        return target;
    }
}
