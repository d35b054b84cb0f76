/*
 * Requests the new-coupon list from the shared API client and passes it to a CouponView, but only
 * when at least one coupon arrives. An empty list or any error leaves the view untouched.
 */
package com.evtaza.okoildemo.coupon.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.coupon.view.CouponView;

import java.util.List;

public class ClientCouponFetcher implements CouponFetcher {
    private CouponView view;

    public ClientCouponFetcher(CouponView view) {
        this.view = view;
    }

    @Override
    public void fetchUsableCoupons() {
        ApiClient.INSTANCE.getService()
                .getNewCouponList()
                .enqueue(new ApiCallback<List<CouponEntity>>() {
                    @Override
                    protected void onSuccess(List<CouponEntity> data, PageInfo pageInfo) {
                        // No empty-state call is made here, so the view keeps whatever it showed
                        // before.
                        if (data.size() > 0) view.showCoupons(data);
                    }

                    @Override
                    protected void onError(String message) {
                    }
                });
    }
}
