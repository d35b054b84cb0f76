package com.sylavel.baselibrary.logging;

/**
 * Interface for a sink that receives log messages.
 * <p/>
 * Every new log first passes through {@link #isLoggable(int, String)} and is then written with
 * {@link #write(int, String, String)} if accepted.
 */
public interface LogSink {

    /**
     * Execute the log request in this sink.
     * <p/>
     * Called by {@link com.sylavel.baselibrary.logging.DefaultLogBackend} while it holds its lock.
     *
     * @param level   the log priority of this request
     * @param tag     the log message tag
     * @param message the log message
     */
    void write(int level, String tag, String message);

    /**
     * Test if this print is executable
     *
     * @param level the log priority of this request
     * @param tag   the log message tag
     * @return true if this sink can execute the log request
     */
    boolean isLoggable(int level, String tag);
}
