/*
 * Checks and submits recharge amounts. bindAmountInput limits typing in the amount field to a
 * money format with at most two decimals. showText and showResult both reject empty input. They
 * then cap the amount at 5000 minus the user's expendable money before asking the server for a
 * payment id. The two differ in where the expendable amount comes from and which recharge endpoint
 * they call. Both hand the payment id to the view's payWithMethod.
 */
package com.evtaza.okoildemo.mine.presenter;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.mine.entity.TopUpEntity;
import com.evtaza.okoildemo.mine.view.PaymentView;

import java.util.Locale;

/**
 * Define the behaviours of recharging
 *
 * @see OilCalculatorView
 */
public class RechargePresenter implements OilCalculatorView {
    private PaymentView view;

    public RechargePresenter(PaymentView view) {
        this.view = view;
    }

    @Override
    public void bindAmountInput(EditText editText) {
        // setFilters replaces any filters the EditText already had with this single one.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //禁止首位输入".",默认成后面加上0
                if (source.toString().trim().equals(".") && dest.toString().length() == 0) {
                    // Typing "." into an empty field inserts "0." instead, so the value never
                    // starts with a dot.
                    return "0.";
                }
                //禁止第二位输入0
                if (source.toString().trim().equals("0") && dest.toString().length() == 1) {
                    if (dest.toString().equals("0")) {
                        // With "0" already typed, a second "0" is dropped, so "00" cannot be
                        // entered.
                        return "";
                    }
                }
                //保留两位小数
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Counts the dot plus the digits after it. For example, dest "12.34" has index
                    // 2 and substring ".34" of length 3, so further input is refused.
                    int length = dest.toString().substring(index).length();//小数点后的字符串长度
                    if (length == 3) {
                        return "";
                    }
                }
                // Null tells the framework to accept the typed text unchanged.
                return null;
            }
        }});
    }

    @Override
    public void showText(String number) {
        // Empty or a lone "." cannot be parsed as an amount, so the user is asked to enter one.
        if (number.equals("") || number.equals(".")) {
            view.showToast("请输入充值金额");
        } else {
            // For example, expendable 4200 gives mRemain 800. An input of 1000 then gives result
            // -200, and the toast offers 800.00.
            double mRemain = 5000 - AppApplication.getInstance().getLoginEntity().getExpendableMoney();//剩余可充值的金额
            double result = mRemain - Double.parseDouble(number);
            if (result < 0) {
                // When expendable is already 5000 or more, mRemain is zero or negative, so 0.00 is
                // shown instead of a negative limit.
                if (mRemain > 0) {
                    view.showToast(String.format(Locale.getDefault(), "您本次最多可充值%1$1.2f元, 请重新输入", mRemain));
                } else {
                    view.showToast(String.format(Locale.getDefault(), "您本次最多可充值%1$1.2f元, 请重新输入", 0.00));
                }
            } else {
                view.showLoading();
                ApiClient.INSTANCE.getService().rechargeCash(number).enqueue(new ApiCallback<TopUpEntity>() {
                    @Override
                    protected void onSuccess(TopUpEntity data, PageInfo pageInfo) {
                        // The server returns a payment id, which the view uses to start payment.
                        view.payWithMethod(data.getPayId());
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
    }

    @Override
    public void showResult(String number, String payMethod, double expendable) {
        if (number.equals("") || number.equals(".")) {
            view.showToast("请输入充值金额");
        } else {
            // Same limit as showText, but with the expendable amount supplied by the caller rather
            // than read from the login entity.
            double mRemain = 5000 - expendable;//剩余可充值的金额
            double result = mRemain - Double.parseDouble(number);
            if (result < 0) {
                if (mRemain > 0) {
                    view.showToast(String.format(Locale.getDefault(), "您本次最多可充值%1$1.2f元, 请重新输入", mRemain));
                } else {
                    view.showToast(String.format(Locale.getDefault(), "您本次最多可充值%1$1.2f元, 请重新输入", 0.00));
                }
            } else {
                view.showLoading();
                // Unlike showText, this call also sends the chosen payment method to the
                // station-account recharge endpoint.
                ApiClient.INSTANCE.getService().rechargeStationAccount(number, payMethod).enqueue(new ApiCallback<TopUpEntity>() {
                    @Override
                    protected void onSuccess(TopUpEntity data, PageInfo pageInfo) {
                        view.payWithMethod(data.getPayId());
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
    }
}
