/*
 * Contract a bank card screen's presenter fulfils: request a verification code for a phone, and
 * add or replace a card from form fields plus that code.
 */
package com.evtaza.okoildemo.mine.bank_card.presenter;

public interface BankCardActions {
    void loadBankCard(String phone);

    void addBankCard(String bank, String bankCard, String accountProvince,
                     String accountCity, String accountArea, String openAccountBank,
                     String verifyCode);

    void changeBankCard(String bank, String bankCard, String accountProvince,
                        String accountCity, String accountArea, String openAccountBank,
                        String verifyCode, String bankCardId);
}
