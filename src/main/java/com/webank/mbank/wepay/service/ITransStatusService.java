/*
 * Declares a Retrofit GET call that queries a transaction's status for a merchant and order, and
 * its response. Its path sits under acq/harbour, not acq/wepay like the other services. merchantId
 * and orderNo fill the path and the remaining arguments are query parameters.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ITransStatusService {

    @GET(value ="acq/harbour/order/result/{merchantId}/{orderNo}")
    void query(@Query("bizSeqNo") final String bizSeqNo,
               @Query("app_id") final String appId,
               @Query("csrfToken") final String csrfToken,
               @Query("version") final String version,
               @Path("merchantId") final String merchantId,
               @Path("orderNo") final String orderNo,
               final OpenApiNetCallback<Rsp> callback);

    /**
     * Status reply. All three values, reqDate included, are kept as plain strings with no parsing.
     */
    class Rsp {

        String reqDate;
        String transStatus;
        String transStatusDesc;

        public String getReqDate() {
            return reqDate;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public String getTransStatusDesc() {
            return transStatusDesc;
        }

        public void setReqDate(String reqDate) {
            this.reqDate = reqDate;
        }

        public void setTransStatus(String transStatus) {
            this.transStatus = transStatus;
        }

        public void setTransStatusDesc(String transStatusDesc) {
            this.transStatusDesc = transStatusDesc;
        }


    }

}
