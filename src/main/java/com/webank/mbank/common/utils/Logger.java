/*
 * Every message goes through log(), which appends a stack trace when a Throwable is given. It
 * prints to logcat when enabled is set and appends to the file when the priority reaches
 * filePriority and setup has set logFile. The three statics are shared by all callers. Until setup
 * runs with a Context, file output is skipped without error. writeToFile is synchronized, so lines
 * from several threads do not interleave. The file starts over once it has grown past the size
 * limit.
 */
package com.webank.mbank.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK 日志. setEnabled switches the logcat output (android.util.Log); setLogFilePolicy sets the
 * lowest android.util.Log priority (2 VERBOSE ... 7 ASSERT) also appended to a file in the app's
 * files folder once setup has given a Context. Both are off until set.
 * WePayLogger may hand its calls on to this class, so it must never call WePayLogger back.
 */
public class Logger {

    private static final String DEFAULT_TAG = "WeBank";
    private static final String LOG_FILE = "wepay_log.txt";
    /**
     * 512 * 1024 is 524288 bytes. The product is computed in int and fits there.
     */
    private static final long MAX_FILE_BYTES = 512 * 1024;

    private static boolean enabled = false;
    /**
     * No priority reaches Integer.MAX_VALUE, so file output stays off until set. For example,
     * setLogFilePolicy(Log.WARN), which is 5, writes WARN, ERROR and ASSERT lines.
     */
    private static int filePriority = Integer.MAX_VALUE;
    private static File logFile;

    public static void setup(Context context) {
        if (context != null) {
            // A null Context leaves any file set earlier in place.
            logFile = new File(context.getApplicationContext().getFilesDir(), LOG_FILE);
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setLogFilePolicy(int priority) {
        filePriority = priority;
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void d(String msg) {
        log(Log.DEBUG, DEFAULT_TAG, msg, null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void i(String msg) {
        log(Log.INFO, DEFAULT_TAG, msg, null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void w(String msg) {
        log(Log.WARN, DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String msg) {
        log(Log.ERROR, DEFAULT_TAG, msg, null);
    }

    public static void e(String tag, Throwable tr) {
        log(Log.ERROR, tag, "", tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        log(Log.ERROR, tag, msg, tr);
    }

    private static void log(int priority, String tag, String msg, Throwable tr) {
        // A null message is logged as the text "null", so the concatenation below and logcat
        // always receive a string.
        if (msg == null) {
            msg = "null";
        }
        if (tr != null) {
            msg = msg + '\n' + Log.getStackTraceString(tr);
        }
        if (enabled) {
            Log.println(priority, tag, msg);
        }
        // This test does not depend on enabled, so the file can collect lines while logcat output
        // is off.
        if (priority >= filePriority && logFile != null) {
            writeToFile(priority, tag, msg);
        }
    }

    private static synchronized void writeToFile(int priority, String tag, String msg) {
        FileWriter writer = null;
        try {
            // keeps the file small: start again once it is full
            boolean append = logFile.length() < MAX_FILE_BYTES;
            writer = new FileWriter(logFile, append);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // The character index is the priority: 2 gives 'V', 3 'D', 4 'I', 5 'W', 6 'E' and 7
            // 'A'. Math.min caps higher values at 'A', and 0 or 1 give '?'.
            writer.write(time + " " + "??VDIWEA".charAt(Math.min(priority, 7)) + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // This goes straight to android.util.Log rather than through log(), so a failing file
            // write cannot call back into file writing.
            Log.w(DEFAULT_TAG, "log file not written", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
