/*
 * View contract: bind an amount input, show text, show a titled result amount.
 */
package com.evtaza.okoildemo.mine.presenter;

import android.widget.EditText;

public interface OilCalculatorView {
    void bindAmountInput(EditText editText);

    void showText(String text);

    void showResult(String title, String tips, double amount);
}
