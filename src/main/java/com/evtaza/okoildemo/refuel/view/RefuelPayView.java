/*
 * Callbacks RefuelPayActivity implements for order display, trade success, opening Alipay,
 * restarting payment polling and access to the Activity.
 */
package com.evtaza.okoildemo.refuel.view;

import android.app.Activity;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;

/**
 * 加油码支付视图接口
 */

public interface RefuelPayView extends LoadingView {
    void onTradeSuccess(SuccessfulTradeEntity tradeEvent);

    void showOrder(SingleProductFeed order);

    /**
     * Activity.finish() satisfies this without an override.
     */
    void finish();

    void openAlipay();

    /**
     * 返回当前Activity
     */
     Activity getCurrentActivity();

     void restartPaymentPolling();
}
