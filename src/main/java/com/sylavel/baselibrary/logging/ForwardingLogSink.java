package com.sylavel.baselibrary.logging;

/**
 * A {@link LogSink} that forwards every log message to the {@link LogTarget} obtained from {@link LogProvider}.
 */
public class ForwardingLogSink implements LogSink {

    private final LogTarget target;

    public ForwardingLogSink() {
        // The target is looked up once, so a later change in LogProvider does not reach this sink.
        target = LogProvider.get().target();
    }

    @Override
    public void write(int level, String tag, String message) {
        target.write(level, tag, message);
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        // every message is forwarded
        return true;
    }
}
