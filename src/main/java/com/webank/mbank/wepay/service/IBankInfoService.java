/*
 * Declares a Retrofit GET call that looks up the bank behind one card number for a merchant, plus
 * the response type it is read into. The void method hands its result to the callback instead of
 * returning it: merchantId and cardNo are substituted into the URL path, and the other arguments
 * become query parameters.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface IBankInfoService {

    /**
     * Both path values are needed, because Retrofit rejects a null path replacement. WePayActivity
     * passes the card number straight from its card input.
     */
    @GET(value = "/acq/wepay/cards/{merchantId}/{cardNo}")
    void query(@Query("bizSeqNo") final String bizSeqNo,
                                @Query("app_id") final String appId,
                                @Query("csrfToken") final String csrfToken,
                                @Query("version") final String version,
                                @Path("merchantId") final String merchantId,
                                @Path("cardNo") final String cardNo,
                                final OpenApiNetCallback<Rsp> callback);
    /**
     * Response body. WePayActivity only moves on to the OTP screen when cardType is non-null.
     */
    class Rsp {
        String cardType;
        String bankNo;
        String bankName;
        String cardBin;
        String retCode;

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getCardBin() {
            return cardBin;
        }

        public String getCardType() {
            return cardType;
        }

        public String getRetCode() {
            return retCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setCardBin(String cardBin) {
            this.cardBin = cardBin;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }
    }
}
