/*
 * View callback receiving the accumulated mall data and whether another page can be loaded.
 */
package com.evtaza.okoildemo.integral_mall.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.integral_mall.exchange.IntegralMall;

public interface IntegralMallView extends LoadingView {

    void showCommodities(IntegralMall integralMall,boolean hasMore);

}
