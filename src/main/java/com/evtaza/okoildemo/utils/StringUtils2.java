package com.evtaza.okoildemo.utils;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 字符串工具
 */
public class StringUtils2 {

    /**
     * True for null or "". Whitespace counts as content, so callers trim first where needed.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when the string holds at least one non-whitespace character.
     */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * 4-20位的字符长度
     */
    public static boolean isValidLength(String str) {
        return str != null && str.length() >= 4 && str.length() <= 20;
    }

    /**
     * Compares dot-separated versions part by part as numbers: "1.10" is newer than "1.9". A
     * missing or non-numeric part counts as 0, so "" is older than any real version. Returns -1,
     * 0 or 1.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = version1 == null ? new String[0] : version1.split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            long v1 = i < parts1.length ? parseVersionPart(parts1[i]) : 0;
            long v2 = i < parts2.length ? parseVersionPart(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 < v2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseVersionPart(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Keeps the first {@code front} and the last {@code end} characters and replaces the rest
     * with '*': mask("110101199001011234", 3, 3) gives "110************234". A string with nothing
     * left to hide comes back unchanged.
     */
    public static String mask(String str, int front, int end) {
        if (str == null) {
            return null;
        }
        front = Math.max(front, 0);
        end = Math.max(end, 0);
        int length = str.length();
        if (front + end >= length) {
            return str;
        }
        StringBuilder builder = new StringBuilder(str.substring(0, front));
        for (int i = front; i < length - end; i++) {
            builder.append('*');
        }
        builder.append(str.substring(length - end));
        return builder.toString();
    }

    /**
     * 光标移到末尾并弹出软键盘
     */
    public static void setCursorToEnd(EditText editText, Context context) {
        editText.requestFocus();
        editText.setSelection(editText.getText().length());
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 显示或隐藏密码; the cursor stays at the end of the text.
     */
    public static void setPasswordVisible(EditText editText, boolean visible) {
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        editText.setSelection(editText.getText().length());
    }
}
