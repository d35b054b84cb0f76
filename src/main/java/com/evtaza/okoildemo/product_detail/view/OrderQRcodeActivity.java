/*
 * Shows a QR code for a product order and waits for the payment to finish. initView reads the
 * order from the Intent extra, binds it to the layout, draws the QR image and starts an
 * AlipayPollPresenter polling the order status. The presenter reports back through RefuelPayView,
 * and onTradeSuccess then opens a success screen chosen by the order's Rangchange flag. A
 * SuccessfulTradeEntity posted on EventBus also closes the screen. onDestroy unregisters from
 * EventBus and stops polling.
 */
package com.evtaza.okoildemo.product_detail.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.OrderQrcodeBinding;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.refuel.presenter.AlipayPollContract;
import com.evtaza.okoildemo.refuel.presenter.AlipayPollPresenter;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayView;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderQRcodeActivity extends BaseActivity
    implements View.OnClickListener, RefuelPayView {


  private OrderQrcodeBinding binding;

  private AlipayPollContract qrPresenter;

  /**
   * This is null when the extra is missing, and then no QR is drawn and no polling starts.
   */
  private SingleProductFeed productInfo;

  @Override public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_order_qrcode);
    productInfo = (SingleProductFeed) getExtraSerializable();
    binding.setClickListener(this);

    binding.setViewModel(productInfo);

    qrPresenter = new AlipayPollPresenter(this);
    // Registered here so onSuccessfulTradeEntity is called; onDestroy unregisters.
    EventBus.getDefault().register(this);


    if (productInfo != null) {
      // The QR payload is "qrcodeId,payId", for example "Q1,P9". Polling below asks for the
      // result by the qrcodeId alone.
      String qrcodeUrl = productInfo.getQrcodeId()
          + ","
          + productInfo.getPayId();

      // The bitmap is encoded on the calling thread before Observable.just receives it. It is
      // 200dp wide in pixels and drawn in #595f69, and the subscriber only sets it on the image
      // view.
      Observable.just(QRCodeEncoder.syncEncodeQRCode(qrcodeUrl, BGAQRCodeUtil.dp2px(this, 200.0F),
          Color.parseColor("#595f69")))
          .subscribe(new Consumer<Bitmap>() {
            @Override public void accept(Bitmap bitmap) throws Exception {
              binding.ivQrCode.setImageBitmap(bitmap);
            }
          });
      //轮询订单状态接口
      qrPresenter.pollOrderStatus(productInfo.getQrcodeId());
    }
  }

  @Override public void openAlipay() {

  }

  @Override public Activity getCurrentActivity() {
    return null;
  }

  @Override public void restartPaymentPolling() {

  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    // Polling is stopped here so it no longer reports to this activity once it is destroyed.
    qrPresenter.stopPolling();
    super.onDestroy();

  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_back:
        finish();
        break;
    }
  }

  @Override public void showOrder(SingleProductFeed productFeed) {

  }

  /**
   * A Rangchange order gets type 100 and opens RefuelPaySuccessfulActivity; any other order gets
   * type 0 and opens SuccessfulTradeActivity. Both paths hand the entity to the next screen and
   * close this one, so Back does not return to the QR code.
   */
  @Override public void onTradeSuccess(SuccessfulTradeEntity entity) {

    if (productInfo.isRangchange()) {
      entity.setType(100);
      openActivityWithSerializable(RefuelPaySuccessfulActivity.class, entity);
      finish();
    } else {
      entity.setType(0);
      Intent intent = new Intent(this, SuccessfulTradeActivity.class);
      intent.putExtra("serializable_data", entity);
      startActivity(intent);
      finish();
    }

  }


  //购买产品成功回调
  @Subscribe(threadMode = ThreadMode.MAIN) public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
    finish();

  }


}
