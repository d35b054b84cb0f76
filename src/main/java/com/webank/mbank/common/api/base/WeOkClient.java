/*
 * Supplies the HttpURLConnection used by WeUrlConnectionClient's retry loop, opening each one
 * through OkHttp's OkUrlFactory. Each instance sets up its own OkHttpClient once, with an optional
 * HTTP proxy from ServerConfig and bounded timeouts. Outside debug mode, that client also gets an
 * SSL socket factory that all instances share and that is built on first use.
 */
package com.webank.mbank.common.api.base;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;
import com.webank.mbank.common.utils.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import retrofit.client.Request;

public class WeOkClient extends WeUrlConnectionClient {

    private final OkUrlFactory urlFactory;

    /**
     * Built on first need by createSslSocketFactory and reused after that; the synchronized method
     * guards the build with the class lock.
     */
    private static SSLSocketFactory sslSocketFactory;

    //证书指纹列表
    private static String[] pinnedCertHashes = new String[]{
            "64FF11837131BB8A7F037F7F29AAC2B7796AA402",
            "DA9B52A8771169D31318A567E1DC9B1F44B5B35C",
            "958819b2d1a9b8e382ad569b78681ac93e64df93",
            "3863a6e2e68be41d704c334acda5ab8da323f435"};

    public WeOkClient() {
        this(READ_TIME_MS, CONNECT_TIME_MS, MAX_RETRIES);
    }

    public WeOkClient(int readTime, int connectTime, int maxRetries) {
        this(createHttpClient(readTime, connectTime));
        // Only values above 0 and below MAX_RETRIES replace the default. A value of 1 is kept,
        // while 0, 2 or 5 leave the default of 2 attempts.
        if (maxRetries > 0 && maxRetries < MAX_RETRIES)
            this.maxRetries = maxRetries;
    }

    public WeOkClient(OkHttpClient client) {
        urlFactory = new OkUrlFactory(client);
    }

    private static OkHttpClient createHttpClient(int readTime, int connectTime) {
        OkHttpClient client = new OkHttpClient();
        // sit proxy (203.0.113.10:8080) only when the "wepay.proxy" setting names one, at its address
        InetSocketAddress proxy = ServerConfig.getProxy();
        if (proxy != null) {
            client.setProxy(new Proxy(Proxy.Type.HTTP, proxy));
        }
        // Timeouts are bounded. A connect time of 0 or less falls back to 10000 ms. A read time
        // outside 1 to 180000 ms, such as 200000, falls back to 30000 ms.
        int tConnect = connectTime > 0 ? connectTime : CONNECT_TIME_MS;
        client.setConnectTimeout(tConnect, TimeUnit.MILLISECONDS);
        int rRead = (readTime > 0 && readTime <= 180 * 1000) ? readTime : READ_TIME_MS;
        client.setReadTimeout(rRead, TimeUnit.MILLISECONDS);

        // In debug mode the client keeps OkHttp's default TLS socket factory.
        if (ServerConfig.isHttpDebug()) {
            Logger.w("WeOkClient", "http in debug mode, can be captured");
        } else {
            //Use Cert check to avoid the proxy capture on debug
            client.setSslSocketFactory(createSslSocketFactory());
            Logger.w("WeOkClient", "http in release mode, state ok");
        }
        return client;
    }

    private static synchronized SSLSocketFactory createSslSocketFactory() {
        if (sslSocketFactory == null) {
            try {
                TrustManager[] trustManagers = null;
                SSLContext sslContext = SSLContext.getInstance("TLS");
                // With certificate verification on, PinningTrustManager decides trust using the
                // listed hashes. Otherwise the trust managers stay null, and SSLContext then uses
                // the platform defaults.
                if (ServerConfig.isVerifyCert()) {
                    trustManagers = new TrustManager[]{new PinningTrustManager(pinnedCertHashes, 0L)};
                }
                for (int i = 0; i < pinnedCertHashes.length; i++) {
                    Logger.i("WeOkClient", "pin[i]:" + pinnedCertHashes[i]);
                }
                Logger.i("WeOkClient", "isVerifyCert:" + ServerConfig.isVerifyCert());

                sslContext.init(null, trustManagers, null);
                sslSocketFactory = sslContext.getSocketFactory();
            } catch (GeneralSecurityException e) {
                // The system has no Tls. Just give up.
                throw new AssertionError();
            }
        }

        return sslSocketFactory;
    }

    @Override
    protected HttpURLConnection openConnection(Request request) throws IOException {
        URL url = new URL(request.getUrl());
        // Each call opens a new connection, so every retry attempt starts fresh.
        HttpURLConnection connection = urlFactory.open(url);
        return connection;
    }

}
