/*
 * Operations to load oil options, watch an amount field, and record the chosen pay way and price.
 */
package com.evtaza.okoildemo.refuel.presenter;

import android.widget.EditText;

import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;

public interface OilAmountContract {

    void load();

    void bindAmountInput(EditText amountInput);

    void selectPayWay(String payWay);

    void selectOption(GasPumpEntity.GasPumpPrice price);
}
