/*
 * Callbacks a presenter drives to render product detail results: an error text, an order, payment
 * info once an order exists, or a product for sale or second-hand, plus the loading state from
 * LoadingView.
 */
package com.evtaza.okoildemo.product_detail.view;

import com.evtaza.okoildemo.auth.PayInfo;
import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.product_detail.model.ProductFeed;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;

/**
 * 产品详情视图：ProductDetailPresenter 调用它。
 */
public interface ProductDetailView extends LoadingView {

    void showError(String message);

    /**
     * 订单二维码（到站购买）
     */
    void showOrder(SingleProductFeed order);

    /**
     * 订单已建立，按所选支付方式支付 payId
     */
    void showPayInfo(PayInfo payInfo);

    /**
     * 发售产品
     */
    void showProduct(ProductFeed product);

    /**
     * 二手产品
     */
    void showUsedProduct(ProductFeed product);
}
