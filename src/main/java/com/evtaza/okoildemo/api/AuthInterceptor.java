/*
 * OkHttp interceptor that rebuilds each request with an Authorization header taken from the stored
 * AUTHORIZATION preference, plus a fixed deviceType header, then passes it on. It adds no cookies
 * and no env header.
 */
package com.evtaza.okoildemo.api;

import com.evtaza.okoildemo.AppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * header headerInterceptor
 * <p>
 * Authorization: token值
 */
public class AuthInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder =
                original.newBuilder();
        // A missing preference reads as empty, so no Authorization header is added until a token
        // is stored.
        if (!AppApplication.getPreferences().getString("AUTHORIZATION", "").equals("")) {
            requestBuilder.addHeader("Authorization", AppApplication.getPreferences().getString("AUTHORIZATION", ""));
        }
        requestBuilder.addHeader("deviceType", "01");
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
