/*
 * Drives the bank card screen: it checks the form fields, calls the remote service through
 * ApiClient, and reports back only through the BankCardView it was built with. Each public method
 * shows loading before its request and hides it again in the callback's onFinish. A successful add
 * or change builds a fresh BankCardInfo, posts it on the default EventBus so other screens can
 * pick up the card, and then closes the page. The code request instead tells the view whether to
 * start its countdown.
 */
package com.evtaza.okoildemo.mine.bank_card.presenter;

import android.text.TextUtils;

import com.sylavel.baselibrary.util.CommonUtils;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.api.Placeholder;
import com.evtaza.okoildemo.mine.bank_card.entity.BankCardInfo;
import com.evtaza.okoildemo.mine.bank_card.view.BankCardView;

import org.greenrobot.eventbus.EventBus;

public class BankCardPresenter implements BankCardActions {
    /**
     * Set once in the constructor; every result, toast and loading state goes through it.
     */
    private BankCardView view;

    public BankCardPresenter(BankCardView view) {
        this.view = view;
    }

    @Override
    public void loadBankCard(String phone) {
        view.showLoading();

        // Asks the server to send a verification code to the phone; the body is a Placeholder, so
        // only success or failure matters.
        ApiClient.INSTANCE.getService().getBankCardCaptcha(phone).enqueue(new ApiCallback<Placeholder>() {
            @Override
            protected void onSuccess(Placeholder placeholder, PageInfo pageInfo) {
                view.startCountdown(true);
            }

            @Override
            protected void onError(String message) {
                // False lets the view undo what it did before the call; the activity makes its
                // code button clickable again.
                view.startCountdown(false);
                view.showToast(message);
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void addBankCard(final String bank, final String bankCard, final String accountProvince,
                            final String accountCity, final String accountArea, final String openAccountBank,
                            final String verifyCode) {
        // Checks run in this order and stop at the first failure, so each tap shows one toast and
        // nothing is sent until every field passes; e.g. an empty bank and a bad card number only
        // report the bank.
        if (TextUtils.isEmpty(bank)) {
            view.showToast("请选择银行");
            return;
        }

        // Card number format is judged by CommonUtils.isValidBankCard; a rejected number gets the
        // savings card message.
        if (!CommonUtils.isValidBankCard(bankCard)) {
            view.showToast("请输入正确储蓄卡卡号");
            return;
        }

        // All three region parts must be present; any one of them empty gives the same region
        // message.
        if (TextUtils.isEmpty(accountProvince) || TextUtils.isEmpty(accountCity) || TextUtils.isEmpty(accountArea)) {
            view.showToast("请选择开户地区");
            return;
        }

        if (TextUtils.isEmpty(openAccountBank)) {
            view.showToast("请输入开户支行");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("请输入验证码");
            return;
        }

        view.showLoading();
        ApiClient.INSTANCE.getService().addBankCard(bank, bankCard, accountProvince, accountCity, accountArea, openAccountBank, verifyCode)
                .enqueue(new ApiCallback<BankCardInfo>() {
                    @Override
                    protected void onSuccess(BankCardInfo bankCardInfo, PageInfo pageInfo) {
                        // The response only supplies the new card id; the rest of the entity is
                        // filled from the submitted values, which is why the parameters are final.
                        BankCardInfo bankCardEntity = new BankCardInfo();

                        bankCardEntity.setBankCardId(bankCardInfo.getBankCardId());
                        bankCardEntity.setBank(bank);
                        bankCardEntity.setBankCard(bankCard);
                        bankCardEntity.setAccountProvince(accountProvince);
                        bankCardEntity.setAccountCity(accountCity);
                        bankCardEntity.setAccountArea(accountArea);
                        bankCardEntity.setOpenAccountBank(openAccountBank);

                        // This is posted before closePage, which in the activity finishes
                        // the screen.
                        EventBus.getDefault().post(bankCardEntity);
                        view.showToast("添加银行卡成功");
                        view.closePage();
                    }

                    @Override
                    protected void onError(String message) {
                        // On failure the page stays open so the user can correct the fields and
                        // retry.
                        view.showToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void changeBankCard(final String bank, final String bankCard, final String accountProvince, final String accountCity,
                               final String accountArea, final String openAccountBank, String verifyCode, String bankCardId) {
        if (TextUtils.isEmpty(bank)) {
            view.showToast("请选择银行");
            return;
        }

        if (!CommonUtils.isValidBankCard(bankCard)) {
            view.showToast("请输入正确储蓄卡卡号");
            return;
        }

        if (TextUtils.isEmpty(accountProvince) || TextUtils.isEmpty(accountCity) || TextUtils.isEmpty(accountArea)) {
            view.showToast("请选择开户地区");
            return;
        }

        if (TextUtils.isEmpty(openAccountBank)) {
            view.showToast("请输入开户支行");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("请输入验证码");
            return;
        }

        view.showLoading();
        // Unlike add, the update request carries bankCardId to name the card being replaced.
        ApiClient.INSTANCE.getService().updateBankCard(bank, bankCard, accountProvince, accountCity, accountArea, openAccountBank, verifyCode, bankCardId)
                .enqueue(new ApiCallback<BankCardInfo>() {
                    @Override
                    protected void onSuccess(BankCardInfo bankCardInfo, PageInfo pageInfo) {
                        BankCardInfo bankCardEntity = new BankCardInfo();

                        // Same rebuild as in addBankCard, keyed by the id the server returns for
                        // the changed card.
                        bankCardEntity.setBankCardId(bankCardInfo.getBankCardId());
                        bankCardEntity.setBank(bank);
                        bankCardEntity.setBankCard(bankCard);
                        bankCardEntity.setAccountProvince(accountProvince);
                        bankCardEntity.setAccountCity(accountCity);
                        bankCardEntity.setAccountArea(accountArea);
                        bankCardEntity.setOpenAccountBank(openAccountBank);

                        EventBus.getDefault().post(bankCardEntity);
                        view.showToast("更换银行卡成功");
                        view.closePage();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
