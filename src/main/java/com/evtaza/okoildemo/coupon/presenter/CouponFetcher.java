/*
 * Single entry point for starting a fetch of usable coupons.
 */
package com.evtaza.okoildemo.coupon.presenter;

public interface CouponFetcher {
    void fetchUsableCoupons();
}
