/*
 * Declares a Retrofit GET call that asks the server to send a one-time code for an order to a
 * phone number; the reply holds only retCode and retMsg. Both orderNo and phoneNo are URL path
 * segments, so they travel in the request path, not the query.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IOtpService {
    @GET(value = "/acq/wepay/otp/{orderNo}/{phoneNo}")
    void send(@Query("bizSeqNo") final String bizSeqNo,
              @Query("app_id") final String appId,
              @Query("csrfToken") final String csrfToken,
              @Query("version") final String version,
              @Path("orderNo") final String orderNo,
              @Path("phoneNo") final String phoneNo,
              final OpenApiNetCallback<Rsp> callback);

    class Rsp {
        String retCode;
        String retMsg;

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }
    }
}
