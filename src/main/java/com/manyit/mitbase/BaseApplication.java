package com.manyit.mitbase;

import android.app.Application;
import android.content.Context;

import com.manyit.mitbase.config.AppConfig;

/**
 * Base application: keeps the process-wide context and fills the screen size once the app is
 * created. The app's own Application extends this and must call super.onCreate().
 */
public class BaseApplication extends Application {

    private static Context context;

    /**
     * The running Application, or null before onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        AppConfig.Screen.init(this);
    }
}
