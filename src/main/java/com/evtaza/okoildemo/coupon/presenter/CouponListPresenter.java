/*
 * Loads the next page of coupons for a status type, optionally with a spinner.
 */
package com.evtaza.okoildemo.coupon.presenter;

public interface CouponListPresenter {
    void loadCoupons(String type,boolean showLoading);
}
