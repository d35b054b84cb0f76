/*
 * Operations the oil form screen calls on its presenter: choosing a form and fuel option,
 * submitting a cash exchange or a receipt reimbursement, limiting amount input and building tip
 * texts.
 */
package com.evtaza.okoildemo.cash_oil.presenter;

import android.widget.EditText;

import com.evtaza.okoildemo.cash_oil.model.CashInfoEntity;
import com.evtaza.okoildemo.view.dropdown.TextDropdownMenuEntity;

import java.util.List;

public interface ReimburseContract {

    List<TextDropdownMenuEntity> getOptions();

    void setForm(CashInfoEntity form);

    void selectOption(TextDropdownMenuEntity item);

    void submit(double amount);

    void refresh();

    void checkSign(String filePath, String amount, String remarks);

    void setAmountFilter(EditText amount);

    double getBalance();

    double getMaxReimburse();

    String getOverLimitTip();

    String getRemainTip();
}
