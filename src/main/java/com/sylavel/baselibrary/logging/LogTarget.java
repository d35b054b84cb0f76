package com.sylavel.baselibrary.logging;

/**
 * Simple interface for log targets for {@link ForwardingLogSink}
 */
public interface LogTarget {

    /**
     * ForwardingLogSink passes every message here, unfiltered and unchanged.
     */
    void write(int level, String tag, String message);
}
