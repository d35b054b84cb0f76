package com.webank.mbank.common.api.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.net.URI;

import retrofit.client.Header;
import retrofit.client.Response;

/**
 * 会话 cookie: 登录响应的 Set-Cookie 存入系统 CookieManager, 之后的请求按服务端地址取回.
 * Cookies are kept per server (scheme, host and port), so a cookie set by one path is sent with
 * every call to the same server.
 */
public class CookieHelper {

    private CookieHelper() {
    }

    /**
     * Stores each Set-Cookie header of the response under the server it came from.
     */
    @SuppressWarnings("deprecation")
    public static void writeCookies(Context context, Response response) {
        if (response == null || response.getHeaders() == null) {
            return;
        }
        String serverUrl = serverOf(response.getUrl());
        if (serverUrl == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < 21 && context != null) {
            CookieSyncManager.createInstance(context.getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (Header header : response.getHeaders()) {
            if ("Set-Cookie".equalsIgnoreCase(header.getName()) && !TextUtils.isEmpty(header.getValue())) {
                cookieManager.setCookie(serverUrl, header.getValue());
            }
        }
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * The "name=value; ..." string for the given server address, or "" when there is none.
     */
    public static String getCookies(String url) {
        String serverUrl = serverOf(url);
        if (serverUrl == null) {
            return "";
        }
        String cookies = CookieManager.getInstance().getCookie(serverUrl);
        return cookies == null ? "" : cookies;
    }

    /**
     * "https://host:port/h/api/x" gives "https://host:port/", so cookies without a Path apply to
     * the whole server.
     */
    private static String serverOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            URI uri = URI.create(url);
            if (uri.getScheme() == null || uri.getRawAuthority() == null) {
                return null;
            }
            return uri.getScheme() + "://" + uri.getRawAuthority() + "/";
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
