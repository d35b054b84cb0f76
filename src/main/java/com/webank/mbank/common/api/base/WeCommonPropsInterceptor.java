/*
 * Adds shared headers to every Retrofit request in a fixed order. First comes the CommonProps map
 * with a "wb_" key prefix, then any extend map without a prefix. A proxy authorization header
 * follows when ServerConfig names a proxy, and last come the cookies stored for the ServerConfig
 * endpoint.
 */
package com.webank.mbank.common.api.base;

import com.squareup.okhttp.Credentials;
import com.webank.mbank.common.base.CommonProps;
import com.webank.mbank.common.utils.Logger;

import java.util.Iterator;
import java.util.Map;

import retrofit.RequestInterceptor;

/**
 * 添加公共请求头信息 头信息类型在 {@link CommonProps} 中定义
 */
public class WeCommonPropsInterceptor implements RequestInterceptor {

    private Map extendHeadMap;

    private void addHeaders(RequestFacade requestFacade, Map headers) {
        addHeaders(requestFacade, headers, "");
    }

    @SuppressWarnings("unchecked")
    private void addHeaders(RequestFacade requestFacade, Map headers, String prefix) {
        try {

            for (Iterator entryIterator = headers.keySet().iterator(); entryIterator.hasNext(); ) {
                Object entry = entryIterator.next();
                Object cast = headers.get(entry);
                Integer intValue = null;

                // whole-number doubles are sent as integers
                if (cast instanceof Double) {
                    // Whole-number doubles are sent without a fraction. 3.0 sends "3" and 3.5
                    // keeps "3.5". 1e10 is beyond int range, so it casts to 2147483647, leaves a
                    // non-zero difference and is sent as "1.0E10".
                    intValue = (int) ((Double) cast).doubleValue();
                    if (((Double) cast).doubleValue() - intValue != 0.0D) {
                        intValue = null;
                    }
                }

                if (intValue != null) {
                    cast = intValue;
                }

                requestFacade.addHeader(prefix + entry.toString(), cast.toString());
            }
        } catch (Exception e) {
            // Any failure, such as a null value, stops the loop; headers added before it stay on
            // the request.
            Logger.e("WeCommonPropsInterceptor", e);
        }
    }

    @Override
    public void intercept(RequestFacade request) {

        // common head
        addHeaders(request, CommonProps.getInstance().toMap(), "wb_");
        if (extendHeadMap != null && extendHeadMap.size() > 0) {
            addHeaders(request, extendHeadMap);
        }

        String cookies = CookieHelper.getCookies(ServerConfig.gDefault.get().getEndpoint());
        // sit
        if (ServerConfig.getProxy() != null) {
            request.addHeader("Proxy-Authorization", Credentials.basic("proxy_user", "PROXY_PASSWORD"));
        }

        request.addHeader("Cookie", cookies);
    }

    public void setExtendHeadMap(Map extendHeadMap) {
        this.extendHeadMap = extendHeadMap;
    }
}
