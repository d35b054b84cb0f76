package com.webank.mbank.common.api.base;

import com.webank.mbank.common.base.Singleton;

import java.net.InetSocketAddress;

/**
 * 服务端配置: 接口地址, http 日志与证书校验开关.
 * The settings "wepay.endpoint" (a base URL) and "wepay.proxy" (host:port) are system
 * properties; when given they take the place of the endpoint the code sets and turn the proxy on.
 */
public class ServerConfig {

    public static final String KEY_ENDPOINT = "wepay.endpoint";
    public static final String KEY_PROXY = "wepay.proxy";

    private static boolean isOpenHttpLog = false;
    private static boolean isVerifyCert = true;
    private static boolean isHttpDebug = false;

    public static final Singleton<ServerConfig> gDefault = new Singleton<ServerConfig>() {
        @Override
        protected ServerConfig create() {
            return new ServerConfig();
        }
    };

    private String endpoint;

    private ServerConfig() {
    }

    /**
     * The "wepay.endpoint" setting wins over the value set in code, read at each call.
     */
    public String getEndpoint() {
        String configured = System.getProperty(KEY_ENDPOINT);
        if (configured != null && configured.trim().length() > 0) {
            return configured.trim();
        }
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    /**
     * The HTTP proxy from the "wepay.proxy" setting (host:port), or null when none is given or
     * it cannot be read. Without it no proxy is used.
     */
    public static InetSocketAddress getProxy() {
        String configured = System.getProperty(KEY_PROXY);
        if (configured == null) {
            return null;
        }
        configured = configured.trim();
        int colon = configured.lastIndexOf(':');
        if (colon <= 0 || colon == configured.length() - 1) {
            return null;
        }
        try {
            int port = Integer.parseInt(configured.substring(colon + 1));
            return InetSocketAddress.createUnresolved(configured.substring(0, colon), port);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void setIsOpenHttpLog(boolean open) {
        isOpenHttpLog = open;
    }

    public static boolean isOpenHttpLog() {
        return isOpenHttpLog;
    }

    public static void setIsVerifyCert(boolean verifyCert) {
        isVerifyCert = verifyCert;
    }

    public static boolean isVerifyCert() {
        return isVerifyCert;
    }

    /**
     * Debug mode skips the pinning socket factory (traffic can then be captured). Off in this build.
     */
    public static boolean isHttpDebug() {
        return isHttpDebug;
    }
}
