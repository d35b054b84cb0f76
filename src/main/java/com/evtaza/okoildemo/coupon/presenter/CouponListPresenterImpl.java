/*
 * Pages through the coupon list for one status type and appends each page to a list it shares with
 * the view, which receives it through showList in the constructor. The page cursor lives here, so
 * repeated loadCoupons calls fetch successive pages of ten.
 */
package com.evtaza.okoildemo.coupon.presenter;

import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.coupon.entity.CouponEntity;
import com.evtaza.okoildemo.mine.view.HistoryView;

import java.util.ArrayList;
import java.util.List;

public class CouponListPresenterImpl implements CouponListPresenter{
    private HistoryView view;
    private List<Object> items = new ArrayList<>();
    private int page;

    public CouponListPresenterImpl(HistoryView view) {
        this.view = view;
        this.page = 0;
        // The view gets this same list object, so the view must be ready to attach it while the
        // presenter is being constructed.
        this.view.showList(items);
    }

    @Override
    public void loadCoupons(String type, boolean showLoading) {
        if (showLoading) view.showLoading();
        ApiClient.INSTANCE.getService()
                .getCouponList(type, page , 10)
                .enqueue(new ApiCallback<List<CouponEntity>>() {
                    @Override
                    protected void onSuccess(List<CouponEntity> data, PageInfo pageInfo) {
                        if (data.size() > 0) {
                            // Example: a reply with current 0 sets page to 1 for the next request.
                            page = pageInfo.getCurrent()+1;
                            items.addAll(data);
                            view.onDataLoaded(pageInfo.getHasNext());
                        } else if (items.size() == 0) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onUnauthorized(){
                        view.closePage();
                    }
                });
    }
}
