package com.evtaza.okoildemo.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.manyit.mitbase.BaseApplication;

/**
 * Toast提示工具
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows a short toast with the application context. Callable from any thread: off the main
     * thread the toast is posted to the main looper.
     */
    public static void show(final String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
