package com.sylavel.baselibrary.logging;

/**
 * Simple interface for log printers.
 */
public interface LogPrinter {

    /**
     * Execute this log request.
     *
     * @param level   the log priority of this request
     * @param tag     the log message tag
     * @param message the log message
     */
    void write(int level, String tag, String message);
}
