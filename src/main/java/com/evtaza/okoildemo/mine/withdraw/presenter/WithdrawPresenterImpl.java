/*
 * Drives the withdraw screen. It fetches the user's cards and available balance, keeps the typed
 * amount in sync with the input field, holds the selected card, and submits the withdrawal.
 * Results go back to the WithdrawView only through its callbacks. withdraw() reads the bankCard
 * field directly, so a card must first be stored through setBankCard or getBankCard; the Activity
 * does this in showBankCards.
 */
package com.evtaza.okoildemo.mine.withdraw.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardEntity;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;
import com.evtaza.okoildemo.mine.withdraw.entity.WithdrawEntity;
import com.evtaza.okoildemo.mine.withdraw.view.WithdrawView;

/**
 * 描述 : 提现  Presenter实现
 */
public class WithdrawPresenterImpl implements WithdrawPresenter {

    private WithdrawView view;
    private BankCardEntity bankCardList;
    private BankCardInfo bankCard;
    /**
     * Stays 0.0 until a card load succeeds, so before then any positive input exceeds it and
     * withdraw() only shows the toast.
     */
    private double availableAmount;
    private double inputAmount;

    public WithdrawPresenterImpl(WithdrawView view) {
        this.view = view;
    }

    /**
     * A blank or whitespace-only field counts as 0.00, which keeps the button disabled. Other text
     * is parsed with Double.valueOf, which expects a dot decimal mark.
     */
    private void updateInputAmount(EditText editText) {
        if (!editText.getText().toString().trim().equals("")) {
            inputAmount = Double.valueOf(editText.getText().toString().trim());
        } else {
            inputAmount = 0.00;
        }

        view.setWithdrawEnabled(inputAmount > 0);
    }

    @Override
    public void loadBankCards() {
        view.showLoading();
        ApiClient.INSTANCE.getService()
                .getClientBankCard()
                .enqueue(new ApiCallback<BankCardEntity>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(BankCardEntity data, PageInfo pageInfo) {
                        bankCardList = data;
                        availableAmount = bankCardList.getDepositMoney();
                        view.showBankCards(bankCardList);
                    }

                    @Override
                    protected void onError(String message) {
                        // A failed load passes null, and the view shows its no-card state with
                        // zero fee and balance.
                        view.showBankCards(null);
                    }
                });
    }

    @Override
    public void bindAmountInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String amounts = editable.toString();
                // A lone "." becomes "0."; that setText re-enters this callback with "0.", which
                // parses as 0.0.
                if (amounts.equals(".")) {
                    editText.setText("0.");
                }
                updateInputAmount(editText);
                // 小数点后最多保留两位
                int posDot = amounts.indexOf(".");
                // A result of -1 (no dot) or 0 (only the "." case above) needs no trimming.
                if (posDot <= 0) {
                    return;
                }
                // Removes one digit past the second decimal. For "12.345", posDot is 2 and
                // 6-2-1=3, so delete(5,6) leaves "12.34". The edit fires this callback again,
                // which corrects the 12.345 just stored by updateInputAmount.
                if (amounts.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    @Override
    public void setBankCard(BankCardInfo bankCard) {
        this.bankCard = bankCard;
    }

    @Override
    public BankCardInfo getBankCard() {
        // Picks a card lazily the first time: the first loaded card, or an empty BankCardInfo when
        // nothing has loaded. The result is cached in the field until setBankCard replaces it.
        if (bankCard == null) {
            if (bankCardList == null || bankCardList.getBankCardList().size() == 0) {
                bankCard = new BankCardInfo();
            } else {
                bankCard = bankCardList.getBankCardList().get(0);
            }
        }
        return bankCard;
    }

    @Override
    public double getAvailableAmount() {
        return availableAmount;
    }

    @Override
    public double getInputAmount() {
        return inputAmount;
    }

    @Override
    public void withdraw() {
        // The check is strict, so withdrawing exactly the available amount (100.00 of 100.00) goes
        // through.
        if (inputAmount > availableAmount) {
            view.showToast("输入金额超过可提现金额");
        } else {
            view.showLoading();
            // Sends the selected card's id and the parsed amount. The result is passed to the
            // view, and an error message is shown as a toast.
            ApiClient.INSTANCE.getService()
                    .withdrawCash(bankCard.getBankCardId(), inputAmount)
                    .enqueue(new ApiCallback<WithdrawEntity>() {
                        @Override
                        protected void onFinish() {
                            view.hideLoading();
                        }

                        @Override
                        protected void onSuccess(WithdrawEntity data, PageInfo pageInfo) {
                            view.showWithdrawResult(data);
                        }

                        @Override
                        protected void onError(String message) {
                            view.showToast(message);
                        }
                    });
        }

    }
}
