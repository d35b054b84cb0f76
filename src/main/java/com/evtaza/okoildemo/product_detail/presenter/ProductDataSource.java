/*
 * Actions a product detail view can ask for: loading a product, and placing a buy request or an
 * order for a count of it with an optional coupon.
 */
package com.evtaza.okoildemo.product_detail.presenter;

public interface ProductDataSource {
  //购买产品
  void buyProduct(int oilCount, long productUid, String clientCouponId);

  void createOrder(int oilCount, long productUid, String clientCouponId, String payType);

  //获取产品
  void loadProduct(String productUid, boolean isSaleList);

}
