/*
 * Static factory that builds Retrofit service proxies for an API interface. Each create call makes
 * a new RestAdapter from three parts: a WeOkClient with the read, connect and retry settings, an
 * endpoint from ServerConfig or from the caller, and a fresh WeCommonPropsInterceptor. Overloads
 * without timing arguments use the WeUrlConnectionClient defaults: 30000 ms read, 10000 ms connect
 * and 2 attempts. Extra headers come from the static extendHeader, so setExtendHeader must run
 * before create for a service to send them.
 */
package com.webank.mbank.common.api.base;

import com.webank.mbank.common.utils.Logger;

import java.util.Map;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

public class WbRestAdapterBuilder {

    private static IExtendHeader extendHeader;

    /**
     * toMap() is called once here and its map is kept by the interceptor, so a later
     * setExtendHeader call does not reach services that were already created.
     */
    private static RequestInterceptor createInterceptor() {
        WeCommonPropsInterceptor interceptor = new WeCommonPropsInterceptor();
        if (extendHeader != null) {
            interceptor.setExtendHeadMap(extendHeader.toMap());
        }
        return interceptor;
    }

    public static <T> T create(Class<T> apiClass) {
        return create(apiClass, WeUrlConnectionClient.READ_TIME_MS, WeUrlConnectionClient.CONNECT_TIME_MS, WeUrlConnectionClient.MAX_RETRIES);
    }

    /**
     * Only the read timeout is custom here; the connect timeout and the retry count use the
     * defaults.
     */
    public static <T> T create(Class<T> apiClass, int readTimeOut) {
        RestAdapter.Builder builder = new RestAdapter.Builder().setClient(new WeOkClient(readTimeOut, WeUrlConnectionClient.CONNECT_TIME_MS, WeUrlConnectionClient.MAX_RETRIES))
                .setEndpoint(ServerConfig.gDefault.get().getEndpoint())
                .setRequestInterceptor(createInterceptor());

        // With HTTP logging on, Retrofit's full request and response log goes to Logger under the
        // NetworkInfo tag; otherwise nothing is logged.
        if (ServerConfig.isOpenHttpLog()) {
            builder.setLogLevel(RestAdapter.LogLevel.FULL).setLog(new RestAdapter.Log() {
                @Override
                public void log(String msg) {
                    Logger.d("NetworkInfo", msg);
                }
            });
        } else {
            builder.setLogLevel(RestAdapter.LogLevel.NONE);
        }
        return builder.build().create(apiClass);
    }

    public static <T> T create(Class<T> apiClass, int readTimeOut, int connectTimeout, int maxRetries) {
        RestAdapter.Builder builder = new RestAdapter.Builder().setClient(new WeOkClient(readTimeOut, connectTimeout, maxRetries))
                .setEndpoint(ServerConfig.gDefault.get().getEndpoint())
                .setRequestInterceptor(createInterceptor());

        if (ServerConfig.isOpenHttpLog()) {
            builder.setLogLevel(RestAdapter.LogLevel.FULL).setLog(new RestAdapter.Log() {
                @Override
                public void log(String msg) {
                    Logger.d("NetworkInfo", msg);
                }
            });
        } else {
            builder.setLogLevel(RestAdapter.LogLevel.NONE);
        }
        return builder.build().create(apiClass);
    }

    public static <T> T create(Class<T> apiClass, String endpoint) {
        return create(apiClass, endpoint, WeUrlConnectionClient.READ_TIME_MS, WeUrlConnectionClient.CONNECT_TIME_MS, WeUrlConnectionClient.MAX_RETRIES);
    }

    /**
     * The endpoint comes from the caller, but the interceptor still fetches cookies for the
     * ServerConfig endpoint.
     */
    public static <T> T create(Class<T> apiClass, String endpoint, int readTimeOut, int connectTimeout, int maxRetries) {
        RestAdapter.Builder builder = new RestAdapter.Builder().setClient(new WeOkClient(readTimeOut, connectTimeout, maxRetries))
                .setEndpoint(endpoint)
                .setRequestInterceptor(createInterceptor());

        if (ServerConfig.isOpenHttpLog()) {
            builder.setLogLevel(RestAdapter.LogLevel.FULL).setLog(new RestAdapter.Log() {
                @Override
                public void log(String msg) {
                    Logger.d("NetworkInfo", msg);
                }
            });
        } else {
            builder.setLogLevel(RestAdapter.LogLevel.NONE);
        }

        return builder.build().create(apiClass);
    }


    public static void setExtendHeader(IExtendHeader extendHeader) {
        WbRestAdapterBuilder.extendHeader = extendHeader;
    }




    /**
     * Supplies extra headers; each key and value is sent as its toString() text, with no prefix.
     */
    public interface IExtendHeader {
        Map toMap();
    }
}
