/*
 * The contract between the withdraw screen and its presenter: load the cards, track the typed
 * amount, choose a card and submit the withdrawal.
 */
package com.evtaza.okoildemo.mine.withdraw.presenter;

import android.widget.EditText;

import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;

/**
 * 描述 : 提现Presenter接口
 */
public interface WithdrawPresenter {

    void loadBankCards();
    void bindAmountInput(EditText editText);
    void setBankCard(BankCardInfo bankCard);
    BankCardInfo getBankCard();

    double getAvailableAmount();
    double getInputAmount();

    void withdraw();
}
