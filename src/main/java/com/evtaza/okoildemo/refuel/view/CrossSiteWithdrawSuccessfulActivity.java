/*
 * Shows the withdrawal result. The transfer and refuel amounts come from intent extras as strings,
 * and the time shown is the device clock when initView runs. The screen then hands off to Alipay
 * either after a delay or on the user's click. userClicked keeps the delayed task from opening
 * Alipay a second time after a click.
 */
package com.evtaza.okoildemo.refuel.view;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.CrossSiteWithdrawSuccessfulBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 提取成功页面
 */

public class CrossSiteWithdrawSuccessfulActivity extends BaseActivity implements View.OnClickListener{

	private CrossSiteWithdrawSuccessfulBinding binding;

	// 延时自动打开支付宝与手动打开
	private Handler handler = new Handler();
	/**
	 * Reset only by initView and set only by onClick. autoExitTask reads it when it fires.
	 */
	private boolean userClicked;
	private Runnable autoExitTask = new Runnable() {
		@Override
		public void run() {
			// 用户未点击时自动打开支付宝
			if (!userClicked) {
				openAlipay();
			}
		}
	};

	@Override
	public void initView() {

		binding = DataBindingUtil.setContentView(this, R.layout.activity_cross_site_withdraw_successful);
		setActionBarTitle("提取成功");
		binding.setClickHandler(this);

		binding.tvTransferMoney.setText(getIntent().getStringExtra("transfer_money"));
		binding.tvRefuelMoney.setText(getIntent().getStringExtra("refuel_money"));
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		binding.tvTime.setText(dateFormat.format(new Date()));

		// 默认用户没有点击
		userClicked = false;
		// 3秒后自动打开支付宝
		handler.postDelayed(autoExitTask, 3000);
	}

	@Override
	public void onClick(View v) {
		// 用户点击后立即打开支付宝
		userClicked = true;
		openAlipay();
	}

	/**
	 * 打开支付宝
	 */

	private void openAlipay() {
		try {
			Uri uri = Uri.parse("alipays://platformapi/startapp?appId=20000056");
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			startActivity(intent);
		} catch (Exception ex) {
		}
	}

	@Override
	protected void onDestroy() {
		// Drops the pending task so it cannot start Alipay after the screen is destroyed.
		handler.removeCallbacks(autoExitTask);
		super.onDestroy();
	}

}
