/*
 * Contract for a coupon picker screen: it shows and hides loading, and returns the coupon the user
 * picked.
 */
package com.evtaza.okoildemo.product_detail.coupon;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;

public interface CouponView extends LoadingView {

  void finishWithCoupon(CouponEntity coupon);
}
