/*
 * Lets the request run, then stores every Set-Cookie header of the response as a string set in
 * preferences. URLs matched by AppConstants.PREF_COOKIE_URLS store under PREF_COOKIES and all
 * others under JY_COOKIES. HeaderInterceptor reads the same keys back on later requests.
 */
package com.evtaza.okoildemo.api;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 拦截器用于保存cookies
 */
public class CookieSaveInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // A response without Set-Cookie leaves the stored set untouched. One with any Set-Cookie
        // replaces the whole set, so cookies the server did not resend are dropped.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();

            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }
            // The whole URL text, query included, is what gets tested against PREF_COOKIE_URLS.
            String link = chain.request().url().toString();
            if (AppConstants.PREF_COOKIE_URLS.contains(link)) {
                AppApplication.getPreferences().put("PREF_COOKIES", cookies);
            } else {
                AppApplication.getPreferences().put("JY_COOKIES", cookies);
            }
        }
        return originalResponse;
    }
}
