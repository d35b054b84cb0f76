/*
 * Callbacks the presenter uses to push cards, the withdrawal result and the button's enabled state
 * to the screen.
 */
package com.evtaza.okoildemo.mine.withdraw.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardEntity;
import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;

/**
 * 描述 : 提现View接口
 */

public interface WithdrawView extends LoadingView {

    void showBankCards(BankCardEntity result);

    void showWithdrawResult(WithdrawEntity data);

    void setWithdrawEnabled(boolean enable);
}
