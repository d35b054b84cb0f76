/*
 * Adds page closing and code countdown to the loading view contract.
 */
package com.evtaza.okoildemo.mine.bank_card.view;

import com.evtaza.okoildemo.base.LoadingView;

public interface BankCardView extends LoadingView {
    void closePage();
    void startCountdown(boolean success);
}
