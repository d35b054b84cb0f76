/*
 * Drives the self-service refuel form. selectPayWay loads the station data, and selectOption
 * records the chosen pump. bindAmountInput keeps rechargeAmount in step with the amount field, and
 * load checks the inputs before createOrder posts the order and hands the result to the view. All
 * of these share the presenter's mutable fields, so selectPayWay must have succeeded, setting
 * oilStation, and an option must be chosen before load is called. Network results come back
 * through ApiCallback, which hides the loading indicator in onFinish and shows errors as toasts.
 */
package com.evtaza.okoildemo.refuel.presenter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseSubscriber;
import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;
import com.evtaza.okoildemo.refuel.view.SelfServiceView;

import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

public class OilPayPresenter implements OilAmountContract {

    private SelfServiceView view;
    private String gunNumber, stationId, oilNumber, oilName;
    /**
     * originalAmount holds the chosen pump's settle price; rechargeAmount is the typed amount, and
     * it is 0 when the field is empty or holds only a point.
     */
    private double originalAmount = 0, rechargeAmount = 0;

    /**
     * Set only by a successful selectPayWay; load and createOrder read its storage list and
     * station id.
     */
    private GasPumpEntity oilStation;

    public OilPayPresenter(SelfServiceView view) {
        this.view = view;
    }

    @Override
    public void load() {
        // Validation stops at the first failure, so only one toast shows; an empty or null gun
        // number, or an amount of exactly 0, blocks the order.
        if (gunNumber == null || gunNumber.equals("")) {
            view.showToast("请选择油枪编号");
            return;
        }
        if (rechargeAmount == 0) {
            view.showToast("请输入加油金额");
            return;
        }
        // Reset so the subscriber below can tell whether an order was already created during this
        // call.
        oilName = null;
        // Scans the station's storage list for the chosen oil type; createOrder runs at most once
        // per call, either on the first match or, if nothing matches, when the stream completes.
        Observable.fromIterable(oilStation.getLeftStorage())
                .filter(new Predicate<GasPumpEntity.LeftStorage>() {
            @Override
            public boolean test(GasPumpEntity.LeftStorage leftStorage) throws Exception {
                if (leftStorage.getOilType().equals(oilNumber)) {
                    return true;
                }
                return false;
            }
        }).subscribe(new BaseSubscriber<GasPumpEntity.LeftStorage>() {
            @Override
            protected void handleNext(GasPumpEntity.LeftStorage entity) {
                if (oilName == null) {
                    // The name is the oil number plus a suffix: "0#" gets the diesel word and any
                    // other number gets the petrol word, e.g. "92#" plus the petrol suffix.
                    oilName = oilNumber + (oilNumber.equals("0#") ? "柴油" : "汽油");
                    createOrder();
                }
            }

            @Override
            protected void handleComplete() {
                if (oilName == null) {
                    oilName = oilNumber + (oilNumber.equals("0#") ? "柴油" : "汽油");
                    createOrder();
                }
            }
        });
    }

    @Override
    public void bindAmountInput(EditText etAmount) {

        InputFilter[] filters = {new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // A lone point typed into an empty field becomes "0.", so the text always starts
                // with a digit.
                if (source.toString().trim().equals(".") && dest.toString().length() == 0) {
                    return "0.";
                } else if (source.toString().trim().equals("0")
                        && dest.toString().length() == 1
                        && dest.toString().equals("0")) {
                    // Refuses a second leading zero, so "0" cannot become "00".
                    return "";
                } else if (!source.toString().trim().equals(".")
                        && !source.toString().trim().equals("")
                        && (dest.toString().contains(".") ? dest.toString().indexOf(".")
                                : dest.toString().length()) == 4
                        && dstart <= 4) {
                    // With four integer digits, any further digit in the integer part is refused,
                    // e.g. "9999" plus "1"; a point or a deletion still goes through.
                    view.showTipDialog("单次加油不可超过10000元");
                    return "";
                }
                // Allows at most two decimals: once the text from the point onward is three
                // characters long, e.g. "12.34", any further input is refused.
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                // Returning null keeps the typed text as is.
                return null;
            }
        }};
        etAmount.setFilters(filters);

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Double.valueOf accepts forms such as "0." and "12.3" that the filter lets
                // through; the empty string and a lone point are mapped to 0 instead.
                String string = charSequence.toString();
                if (!string.equals("") && !string.equals(".")) {
                    rechargeAmount = Double.valueOf(string);
                } else {
                    rechargeAmount = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void selectOption(GasPumpEntity.GasPumpPrice price) {
        // stationId is filled from the pump number, and createOrder sends both it and gunNumber
        // with the order.
        gunNumber = price.getPumpId();
        stationId = price.getPumpNo();
        oilNumber = price.getOilType();
        originalAmount = price.getSettlePrice();
    }

    @Override
    public void selectPayWay(String id) {
        // The loading indicator stays until onFinish.
        view.showLoading();
        ApiClient.INSTANCE.getService().getRefuelInfo(id)
                .enqueue(new ApiCallback<GasPumpEntity>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(GasPumpEntity entity, PageInfo pageInfo) {
                        // A null body counts as no data, and oilStation keeps its earlier value in
                        // that case.
                        if (entity == null) {
                            view.showNoData();
                            return;
                        }
                        oilStation = entity;
                        view.showRefuelInfo(entity);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }


    /**
     * Called from load; on success the view moves to the confirm page with the returned payment
     * info.
     */
    public void createOrder() {
        view.showLoading();
        // Both amounts are sent as two-decimal strings with a dot separator, e.g. 88.5 as "88.50".
        ApiClient.INSTANCE.getService()
                .getGasPayInfo(oilStation.getStationId(), gunNumber, stationId, oilNumber,
                        String.format(Locale.US, "%1$1.2f", originalAmount),
                        String.format(Locale.US, "%1$1.2f", rechargeAmount))
                .enqueue(new ApiCallback<PayInfoEntity>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(PayInfoEntity entity, PageInfo pageInfo) {
                        view.navigateToConfirm(entity);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

}
