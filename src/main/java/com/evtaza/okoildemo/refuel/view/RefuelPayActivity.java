/*
 * Shows a refuel QR code and drives payment through an AlipayPollPresenter created in initView,
 * which also loads pay info on every onResume. showOrder stores the order, draws its QR code and
 * remaining count, then picks one next step. It polls order status when the extra is "01", starts
 * Alipay authorization when the user has no Alipay id and the prompt is pending, prompts to
 * install Alipay when it is missing, and otherwise polls the payment result. The screen closes on
 * onTradeSuccess or on any posted SuccessfulTradeEntity.
 */
package com.evtaza.okoildemo.refuel.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.ActivityRefuelPayBinding;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.refuel.presenter.AlipayPollContract;
import com.evtaza.okoildemo.refuel.presenter.AlipayPollPresenter;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.view.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加油二维码
 */
public class RefuelPayActivity extends BaseActivity implements View.OnClickListener, RefuelPayView {

	private AlipayPollContract payPresenter;
	private SingleProductFeed order;
	private ActivityRefuelPayBinding binding;

	/**
	 * Cleared only once authorization is started. After that, a showOrder with no Alipay id goes
	 * straight to polling. While Alipay is not installed the flag stays true, so the install
	 * dialog appears again on each such showOrder.
	 */
	private boolean alipayPromptPending = true;

	/**
	 * 检查支付宝是否可用
	 *
	 * @return 安卓端为判断是否已安装支付宝客户端
	 */
	private boolean isAlipayAvailable() {
		return isAlipayInstalled();
	}

	@Override
	public void initView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_refuel_pay);
		payPresenter = new AlipayPollPresenter(this);
		binding.setClickListener(this);

		// Pairs with the unregister in onDestroy; without it onSuccessfulTradeEntity is never
		// called.
		EventBus.getDefault().register(this);
	}

	@Override
	public void openAlipay() {
		try {
			Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000056");
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			startActivity(intent);
		} catch (Exception ex) {
		}
	}

	@Override
	public void onTradeSuccess(SuccessfulTradeEntity tradeEvent) {
		// The flag travels with the entity as a serializable extra to RefuelPaySuccessfulActivity,
		// and this screen then finishes so it is not left behind the result screen.
		tradeEvent.setShowOil(true);
		openActivityWithSerializable(RefuelPaySuccessfulActivity.class, tradeEvent);
		finish();
	}

	@Override
	public void showOrder(SingleProductFeed order) {
		this.order = order;
		// The QR code, 200 dp converted to pixels per side, is encoded synchronously before
		// Observable.just wraps it. With no scheduler set, the bitmap is applied on that same
		// thread.
		Observable.just(QRCodeEncoder.syncEncodeQRCode(order.getQrcodeId(), BGAQRCodeUtil.dp2px(this, 200.0F), Color.parseColor("#595f69")))
				.subscribe(new Consumer<Bitmap>() {
					@Override
					public void accept(Bitmap bitmap) throws Exception {
						binding.ivQrCode.setImageBitmap(bitmap);
					}
				});
		binding.tvRemainingTimes.setText(getString(R.string.remaining_times, order.getGasCount()));

		if (!StringUtils2.isEmpty(getExtraString()) && getExtraString().equals("01")) {
			// 来源为"01"时直接查询订单状态
			payPresenter.pollOrderStatus(order.getQrcodeId());
		} else {
			if (StringUtils2.isEmpty(AppApplication.getInstance().getLoginEntity().getAlipayId()) && alipayPromptPending) {
				if (isAlipayAvailable()) {
					// 只提示一次
					alipayPromptPending = false;
					payPresenter.startAlipayAuth();
				} else {
					showAlipayMissingDialog();
				}
			} else {
				// 查询支付结果
				payPresenter.pollPaymentResult(order.getQrcodeId());
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ib_back:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the polling started in showOrder or restartPaymentPolling.
		payPresenter.stopPolling();
		EventBus.getDefault().unregister(this);
		super.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so coming back to this screen triggers a fresh
		// load.
		payPresenter.loadPayInfo();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
		finish();
	}


	/**
	 * 返回当前页面
	 */
	@Override
	public Activity getCurrentActivity() {
		return this;
	}

	/**
	 * Reads the order stored by showOrder, so showOrder must have run before this is called.
	 */
	@Override
	public void restartPaymentPolling() {
		// 重新开启轮询支付结果
		payPresenter.pollPaymentResult(order.getQrcodeId());
	}


	/**
	 * 检查是否安装支付宝
	 *
	 * @return {@code true}为已安装
	 */
	public boolean isAlipayInstalled() {
		// Resolving a VIEW intent for the alipays scheme only checks whether an installed app
		// handles it; nothing is started here.
		Uri uri = Uri.parse("alipays://platformapi/startApp");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		ComponentName componentName = intent.resolveActivity(getPackageManager());
		return componentName != null;
	}

	public void showAlipayMissingDialog() {
		new ConfirmDialog(this)
				.setTitleText("提示")
				.setContent("请先安装支付宝")
				.setConfirmText("确认")
				.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
				.show();
	}

}
