package com.manyit.mitbase;

import android.content.Context;
import android.text.TextUtils;

import com.manyit.mitbase.utils.PreferencesHelper;

/**
 * Server settings. The base URL is the "SERVER_URL" preference (written by the settings screen),
 * falling back to the default server when none is stored.
 */
public class BaseConfig {

    public static final String KEY_SERVER_URL = "SERVER_URL";
    public static final String DEFAULT_BASE_URL = "https://ssl.fuelcorp.example/private-server/";

    private static BaseConfig instance;

    private BaseConfig() {
    }

    public static synchronized BaseConfig getInstance() {
        if (instance == null) {
            instance = new BaseConfig();
        }
        return instance;
    }

    /**
     * Read on every call, so a new address saved in the settings applies to the next client built.
     */
    public String getBaseUrl() {
        Context context = BaseApplication.getContext();
        if (context == null) {
            return DEFAULT_BASE_URL;
        }
        String url = new PreferencesHelper(context).getString(KEY_SERVER_URL, DEFAULT_BASE_URL);
        return TextUtils.isEmpty(url) ? DEFAULT_BASE_URL : url;
    }
}
