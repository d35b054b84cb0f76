/*
 * Declares a Retrofit GET call that fetches the cards supported for one merchant, and the types
 * the reply is read into. The void get method delivers an Rsp to its callback, and that Rsp wraps
 * a list of BankInfo entries.
 */
package com.webank.mbank.wepay.service;

import com.webank.mbank.common.mvp.base.OpenApiNetCallback;

import java.util.List;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ICardListService {
    @GET(value = "/acq/wepay/cards/{merchantId}")
    void get(@Query("bizSeqNo") final String bizSeqNo,
             @Query("app_id") final String appId,
             @Query("csrfToken") final String csrfToken,
             @Query("version") final String version,
             @Path("merchantId") final String merchantId,
             final OpenApiNetCallback<Rsp>  callback);

    /**
     * Response wrapper. cardList may be null, and getBankNamesByCardType in WePayActivity then
     * returns an empty string.
     */
    class Rsp {
        List<BankInfo> cardList;

        public List<BankInfo> getCardList() {
            return cardList;
        }

        public void setCardList(List<BankInfo> cardList) {
            this.cardList = cardList;
        }
    }

    /**
     * One card entry. WePayActivity groups entries by comparing cardType with "01" and "02",
     * ignoring case, and joins the matching bankName values.
     */
    class BankInfo {
        String cardType;
        String bankNo;
        String bankName;
        String cardBin;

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
    }


}
