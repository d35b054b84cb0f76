/*
 * Declares the only POST call in this package, which submits the payment details for an order,
 * along with its request and response types. The caller fills a SubmitReq, which Retrofit
 * serializes as the request body through the adapter's converter. The session values travel as
 * query parameters. The reply reaches the callback as an Rsp carrying retCode and retMsg.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Query;

public interface IPaymentService {
    @POST("/acq/wepay/payment/submission")
    void submit(@Query("bizSeqNo") final String bizSeqNo,
                @Query("app_id") final String appId,
                @Query("csrfToken") final String csrfToken,
                @Query("version") final String version,
                @Body final IPaymentService.SubmitReq request,
                final OpenApiNetCallback<IPaymentService.Rsp> callback);
    /**
     * Request body. Every field is a string, including expiryDate and otp, so any format or length
     * rule for them must be applied before the setters are called.
     */
    class SubmitReq {
        String orderNo;
        String idNo;
        String idType;
        String payerName;
        String payerAcct;
        String webankAppId;
        String cvn2;
        String expiryDate;
        String otp;

        public String getCvn2() {
            return cvn2;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIdType() {
            return idType;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOtp() {
            return otp;
        }

        public String getPayerAcct() {
            return payerAcct;
        }

        public String getPayerName() {
            return payerName;
        }

        public String getWebankAppId() {
            return webankAppId;
        }

        public void setCvn2(String cvn2) {
            this.cvn2 = cvn2;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public void setPayerAcct(String payerAcct) {
            this.payerAcct = payerAcct;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public void setWebankAppId(String webankAppId) {
            this.webankAppId = webankAppId;
        }
    }
    /**
     * Same shape as IOtpService.Rsp but a separate class, so the two callbacks are typed
     * independently.
     */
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
