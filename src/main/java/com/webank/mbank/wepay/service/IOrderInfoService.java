/*
 * Declares the Retrofit GET call that pulls an order's details by order number, and the response
 * type. Unlike the card, OTP, payment and status calls in this package, pull sends no app_id query
 * parameter. orderNo fills the URL path, and the result goes to the callback rather than being
 * returned. WePayActivity uses the response to fill in the merchant, amount and payer fields. It
 * also takes from it the merchantId that its later card-list and bank-info requests need.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IOrderInfoService {
    @GET(value = "/acq/wepay/orderInfo/{orderNo}")
    void pull(@Query("bizSeqNo") final String bizSeqNo,
              @Query("csrfToken") final String csrfToken,
              @Query("version") final String version,
              @Path("orderNo") final String orderNo,
              final OpenApiNetCallback<Rsp> callback);

    /**
     * Every value arrives as a string, amount included, so nothing is parsed. WePayActivity shows
     * amount exactly as received, with a currency sign in front.
     */
    class Rsp {
        String amount;
        String businessName;
        String idNo;
        String idType;
        String merchantAbbreviation;
        /**
         * displayOrderInfo copies this value into WePayActivity.merchantId. That is the only place
         * the activity's merchant id for its card-list and bank-info requests comes from.
         */
        String merchantId;
        String merchantName;
        /**
         * When payerName or idNo is non-empty, WePayActivity shows it in a disabled field. A
         * non-empty payerAcct is only prefilled and stays editable.
         */
        String payerAcct;
        String payerName;
        String redirectUrl;
        String reqTime;
        String retCode;
        String retMsg;

        public String getAmount() {
            return amount;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getIdNo() {
            return idNo;
        }

        public String getIdType() {
            return idType;
        }

        public String getMerchantAbbreviation() {
            return merchantAbbreviation;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getPayerAcct() {
            return payerAcct;
        }

        public String getPayerName() {
            return payerName;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public String getReqTime() {
            return reqTime;
        }

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }

        public void setIdType(String idType) {
            this.idType = idType;
        }

        public void setMerchantAbbreviation(String merchantAbbreviation) {
            this.merchantAbbreviation = merchantAbbreviation;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setPayerAcct(String payerAcct) {
            this.payerAcct = payerAcct;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public void setReqTime(String reqTime) {
            this.reqTime = reqTime;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public void setRetMsg(String retMsg) {
            this.retMsg = retMsg;
        }
    }
}
