/*
 * Enum singleton building a second ApiService against the BaseConfig base URL, with the same
 * logging level, timeouts and retry as ApiClient. Its only other interceptor is AuthInterceptor,
 * so requests carry the stored Authorization token and deviceType but no env header.
 */
package com.evtaza.okoildemo.api;

import android.annotation.SuppressLint;

import com.manyit.mitbase.BaseConfig;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Built like ApiClient but with AuthInterceptor in place of the cookie interceptors. Requests made
 * through it therefore involve no stored cookies.
 */
public enum SslApiClient {
    INSTANCE;

    private ApiService service;

    /**
     * Runs initRetrofit during enum initialisation, so getService has a service from the first
     * call.
     */
    SslApiClient() {
        initRetrofit();
    }

    /**
     * Yields null when the TLS context can't be created or initialised; the exception is only
     * printed.
     */
    @SuppressLint("TrulyRandom")
    public static SSLSocketFactory createSslSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    /**
     * Logging is added before AuthInterceptor, so it sees each request without the added headers.
     * Calling this again replaces service with a fresh client.
     */
    public void initRetrofit() {
        // 日志

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // 设置日志的级别，不记录头信息和内容
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 创建OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(15, TimeUnit.SECONDS) // 超时配置
                .readTimeout(20, TimeUnit.SECONDS) // 超时配置
                .writeTimeout(20, TimeUnit.SECONDS) // 超时配置
                .retryOnConnectionFailure(true)
                .addInterceptor(new AuthInterceptor())
                .build();

        // The base URL is read only here and must end in a slash for Retrofit.
        service = new Retrofit.Builder()
                .baseUrl(BaseConfig.getInstance().getBaseUrl())//设置baseUrl
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService.class);
    }

    public ApiService getService() {
        return service;
    }

}
