/*
 * Receives the coupon list from ClientCouponFetcher, which calls showCoupons only with a non-empty
 * list. The loading callbacks come from LoadingView.
 */
package com.evtaza.okoildemo.coupon.view;

import com.evtaza.okoildemo.base.LoadingView;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;

import java.util.List;

public interface CouponView extends LoadingView {
    void showCoupons(List<CouponEntity> coupons);
}
