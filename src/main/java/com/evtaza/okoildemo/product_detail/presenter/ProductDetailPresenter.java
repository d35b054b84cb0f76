/*
 * Carries out ProductDataSource calls against the shared API service and reports the results
 * through ProductDetailView. Each method first calls showLoading, then enqueues one asynchronous
 * request whose callback hides loading in onFinish and passes the parsed result to the view on
 * success. Numbers are sent as strings, so oilCount 3 becomes "3". Errors go to the view's
 * showError, except in buyProduct, where they are shown as a toast.
 */
package com.evtaza.okoildemo.product_detail.presenter;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.auth.PayInfo;
import com.evtaza.okoildemo.product_detail.model.ProductFeed;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.product_detail.view.ProductDetailView;
import com.evtaza.okoildemo.utils.ToastUtils;

public class ProductDetailPresenter implements ProductDataSource {
  /**
   * The presenter holds this view for its whole life and calls it from every callback.
   */
  ProductDetailView view;

  public ProductDetailPresenter(ProductDetailView view) {
    this.view = view;
  }

  @Override public void buyProduct(int oilCount, long productUid, String clientCouponId) {
    view.showLoading();
    // Asks for a QR order with code type "BuyProduct" from "Android", and the last two arguments
    // are sent empty. clientCouponId is passed as given, null included, unlike in createOrder.
    ApiClient.INSTANCE.getService()
        .getOrderQrCode("BuyProduct", "Android", productUid + "", oilCount + "", clientCouponId, "", "")
        .enqueue(new ApiCallback<SingleProductFeed>() {
          // Unlike the other callbacks, this one runs the base onFinish before hiding loading.
          @Override protected void onFinish() {
            super.onFinish();
            view.hideLoading();
          }

          @Override protected void onSuccess(SingleProductFeed productFeed, PageInfo pageInfo) {
            // A null body is ignored, so the view only leaves its loading state.
            if (productFeed != null)
              view.showOrder(productFeed);
          }

          @Override protected void onError(String msg) {
            ToastUtils.show(msg);
          }
        });
  }

  @Override
  public void createOrder(int oilCount, long productUid, String clientCouponId, String payType) {
    view.showLoading();
    // A missing coupon id is sent as an empty value. payType is not sent (buy_product takes no pay
    // way); the caller pays the returned payId in that way.
    ApiClient.INSTANCE.getService()
        .buyProduct(productUid + "", oilCount + "", AppApplication.getInstance().getClientUid(),
            clientCouponId == null ? "" : clientCouponId, "Android")
        .enqueue(new ApiCallback<PayInfo>() {
          @Override protected void onFinish() {
            view.hideLoading();
          }

          @Override protected void onSuccess(PayInfo payInfo, PageInfo pageInfo) {
            view.showPayInfo(payInfo);
          }

          @Override protected void onError(String msg) {
            view.showError(msg);
          }
        });
  }

  @Override public void loadProduct(String code, final boolean isSale) {
    view.showLoading();
    // The two branches differ only in the client uid: the logged-in user's uid, or an empty string
    // when there is no login entity.
    if (AppApplication.getInstance().getLoginEntity() != null) {
      ApiClient.INSTANCE.getService()
          .getStandardProduct(code, AppApplication.getInstance().getLoginEntity().getClientUid())
          .enqueue(new ApiCallback<ProductFeed>() {
            @Override protected void onFinish() {
              view.hideLoading();
            }

            @Override protected void onSuccess(ProductFeed productFeed, PageInfo pageInfo) {
              // isSale picks the view method: true leads to showProduct and false to
              // showUsedProduct. It is declared final so the anonymous callbacks can read it.
              if (isSale)
                view.showProduct(productFeed);
              else
                view.showUsedProduct(productFeed);
            }

            @Override protected void onError(String msg) {
              view.showError(msg);
            }
          });
    } else {
      ApiClient.INSTANCE.getService()
          .getStandardProduct(code, "")
          .enqueue(new ApiCallback<ProductFeed>() {
            @Override protected void onFinish() {
              view.hideLoading();
            }

            @Override protected void onSuccess(ProductFeed productFeed, PageInfo pageInfo) {
              if (isSale)
                view.showProduct(productFeed);
              else
                view.showUsedProduct(productFeed);
            }

            @Override protected void onError(String msg) {
              view.showError(msg);
            }
          });
    }
  }
}
