package com.manyit.mitbase.helper;

import android.app.Activity;

/**
 * Per-screen helper; holds the screen it was made for.
 */
public class PageHelper {

    private final Activity activity;

    public PageHelper(Activity activity) {
        this.activity = activity;
    }
}
