/*
 * Before each call, picks the cookie set that CookieSaveInterceptor stored for this URL's group
 * and adds each entry as its own Cookie header. It then adds Authorization when a token is stored,
 * the app's env value and a fixed deviceType, and forwards the rebuilt request.
 */
package com.evtaza.okoildemo.api;

import android.util.Log;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * header headerInterceptor
 * <p>
 * 获取cookies
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder =
                original.newBuilder();

        HashSet<String> preferences;
        String link = chain.request().url().toString();
        // Uses the same URL test as CookieSaveInterceptor, so cookies saved from one group of URLs
        // are sent back only to that group.
        if (AppConstants.PREF_COOKIE_URLS.contains(link)) {
            // An empty set is the default before anything is stored, so the loop adds no Cookie
            // header. The cast expects the stored value to be a string set.
            preferences = (HashSet<String>) AppApplication.getPreferences().get("PREF_COOKIES", new HashSet<String>());
        } else {
            preferences = (HashSet<String>) AppApplication.getPreferences().get("JY_COOKIES", new HashSet<String>());
        }
        for (String cookie : preferences) {
            requestBuilder.addHeader("Cookie", cookie);
            // Logs only that a cookie was added, never its value.
            Log.v("OkHttp", "Adding Header: Cookie");
        }
        // An empty or missing token adds no Authorization header.
        if (!AppApplication.getPreferences().getString("AUTHORIZATION", "").equals("")) {
            requestBuilder.addHeader("Authorization", AppApplication.getPreferences().getString("AUTHORIZATION", ""));
        }
        requestBuilder.addHeader("env", AppApplication.getInstance().getEnv());
        requestBuilder.addHeader("deviceType", "01");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
