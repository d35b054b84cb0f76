/*
 * Declares the single-sign-on login request and its result. Unlike the other services in this
 * package, it takes a plain Retrofit Callback and sends no bizSeqNo or csrfToken. Its Result
 * instead has fields with those names, the same as the query parameters the other calls require.
 */
package com.webank.mbank.wepay.service;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface ILoginService {
    @GET(value="/acq/wepay/ssoLogin")
    void login(
            @Query("app_id") final String appId,
            @Query("nonce") final String nonce,
            @Query("sign") final String sign,
            @Query("userId") final String userId,
            @Query("version") final String version,
            final Callback<Result> callback);

    /**
     * These fields are private, unlike the other response types, so they can only be reached
     * through the getters and setters.
     */
    class Result {
        private String bizSeqNo;
        private String code;
        private String csrfToken;
        private String msg;

        public String getBizSeqNo() {
            return bizSeqNo;
        }

        public String getCode() {
            return code;
        }

        public String getCsrfToken() {
            return csrfToken;
        }

        public String getMsg() {
            return msg;
        }

        public void setBizSeqNo(String bizSeqNo) {
            this.bizSeqNo = bizSeqNo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCsrfToken(String csrfToken) {
            this.csrfToken = csrfToken;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
