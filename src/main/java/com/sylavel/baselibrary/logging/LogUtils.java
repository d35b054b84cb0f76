/*
 * Helpers for the logging backend: turning any object, including primitive and nested arrays, into
 * text, rendering a throwable's stack trace, and null-tolerant checks on character sequences.
 */
package com.sylavel.baselibrary.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.Arrays;

/**
 * Helper methods for the logging classes.
 */
final class LogUtils {

    /**
     * A nice Object stringify method which cares for a lot of special cases.
     * Whenever possible use this method to get a String representation of any {@link Object}.
     *
     * @param object object to stringify
     * @return A String representation of {@link Object}<br>
     * e.g <br>
     * <code>System.out.println(LogUtils.stringify("My String");</code><br>
     * will output: "My String"
     * <code>System.out.println(LogUtils.stringify(new int[]{1, 2});</code><br>
     * will output: [1, 2]
     */
    @SuppressWarnings("unchecked")
    public static String stringify(Object object) {
        String stringObject;

        if (object == null) {
            stringObject = "null";
        } else if (!object.getClass().isArray()) {
            stringObject = object.toString();

        } else if (object instanceof boolean[]) {
            stringObject = Arrays.toString((boolean[]) object);
        } else if (object instanceof byte[]) {
            stringObject = Arrays.toString((byte[]) object);
        } else if (object instanceof char[]) {
            stringObject = Arrays.toString((char[]) object);
        } else if (object instanceof short[]) {
            stringObject = Arrays.toString((short[]) object);
        } else if (object instanceof int[]) {
            stringObject = Arrays.toString((int[]) object);
        } else if (object instanceof long[]) {
            stringObject = Arrays.toString((long[]) object);
        } else if (object instanceof float[]) {
            stringObject = Arrays.toString((float[]) object);
        } else if (object instanceof double[]) {
            stringObject = Arrays.toString((double[]) object);
        } else if (object instanceof Object[]) {
            stringObject = Arrays.deepToString((Object[]) object);
        } else {
            stringObject = "Couldn't find a correct type for the object";
        }

        return stringObject;
    }

    /**
     * Returns "" for null, and also "" when the throwable or any cause in its chain is an
     * UnknownHostException, so such a failure is logged without a trace.
     */
    static String stackTraceOf(Throwable throwable) {
        String stackTrace = "";
        if (throwable != null) {
            Throwable cause = throwable;
            while (cause != null) {
                if (cause instanceof UnknownHostException) {
                    return "";
                }
                cause = cause.getCause();
            }

            // printStackTrace writes the whole trace, causes included, into the in-memory buffer;
            // the flush makes sure all written text is in the buffer before it is read.
            final StringWriter result = new StringWriter();
            final PrintWriter printWriter = new PrintWriter(result);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            stackTrace = result.toString();
        }
        return stackTrace;
    }

    /**
     * True for null or zero length; text made only of spaces counts as non-empty.
     */
    static boolean isEmpty(final CharSequence str) {
        return (str == null) || (str.length() == 0);
    }

    /**
     * Compares content rather than type: the same reference or two nulls are equal, a single null
     * is not, and different lengths return early; two Strings use equals, other sequences are
     * compared char by char, so a StringBuilder holding "ab" equals the String "ab".
     */
    static boolean equalsChars(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        } else if (cs1 != null && cs2 != null) {

            int length = cs1.length();
            if (length != cs2.length()) {
                return false;
            } else if (cs1 instanceof String && cs2 instanceof String) {
                return cs1.equals(cs2);
            } else {
                for (int i = 0; i < length; ++i) {
                    if (cs1.charAt(i) != cs2.charAt(i)) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

}
