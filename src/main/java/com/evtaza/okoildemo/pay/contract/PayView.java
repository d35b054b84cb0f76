/*
 * Pay screen view contract: the loading-view callbacks plus delivery of a successful trade entity.
 */
package com.evtaza.okoildemo.pay.contract;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;

public interface PayView extends LoadingView {
    void attachView(SuccessfulTradeEntity entity);
}
