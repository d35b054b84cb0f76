package com.sylavel.baselibrary.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows the typed letters in upper case. Only the display changes: the text itself keeps what
 * was typed, so readers upper-case it themselves.
 */
public class UpperCaseTransformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
