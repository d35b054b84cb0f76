/*
 * Lets the user enter a refuel amount at a station and pick a pump, with an OilPayPresenter doing
 * the work. initView passes the extra string to selectPayWay and binds the amount field to the
 * presenter. The SelfServiceView callbacks show station and pumps, hand a chosen price back to the
 * presenter, open ConfirmToPayActivity or close the page. Submitting calls presenter.load, after a
 * confirm dialog for small amounts, and the screen closes when a SuccessfulTradeEntity is posted.
 */
package com.evtaza.okoildemo.refuel.view;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.MotionEvent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.ActivityRefuelPayOldBinding;
import com.evtaza.okoildemo.refuel.adapter.GasPumpAdapter;
import com.evtaza.okoildemo.refuel.presenter.OilAmountContract;
import com.evtaza.okoildemo.refuel.presenter.OilPayPresenter;
import com.evtaza.okoildemo.refuel.entity.GasPumpEntity;
import com.evtaza.okoildemo.refuel.entity.PayInfoEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入金额界面及自助加油界面
 */

public class SelfServiceActivity extends BaseActivity implements View.OnClickListener, SelfServiceView {

	private ActivityRefuelPayOldBinding binding;
	private OilAmountContract presenter;

	/**
	 * Each touch on the amount field schedules a scroll, 300 ms later, to a y equal to the scroll
	 * view's height. Returning false leaves the touch to the field so it still gets focus and the
	 * cursor.
	 */
	private View.OnTouchListener touchListener = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					binding.scrollView.scrollTo(0, binding.scrollView.getHeight());
				}
			}, 300);
			return false;
		}
	};

	@Override
	public void exitPage() {
		finish();
	}

	@Override
	public void showTipDialog(String errorMessage) {
		showMessageDialog(errorMessage, null);
	}

	@Override
	public void showNoData() {
		showToast("暂无该油站的加油信息");
	}

	@Override
	public void showPayTypes(GasPumpEntity.GasPumpPrice gasPumpPrice) {
		// Hands the chosen price straight back to the presenter as the selected option.
		presenter.selectOption(gasPumpPrice);
	}

	@Override
	public void showRefuelInfo(GasPumpEntity gasPumpEntity) {

		Glide.with(this).load(gasPumpEntity.getImageUrl())
				.into(binding.ciStation);
		binding.tvStationName.setText(gasPumpEntity.getStationName());

		// 加油枪
		GridLayoutManager manager = new GridLayoutManager(this, 4);
		binding.rvOilGun.setLayoutManager(manager);
		// Each call builds a new adapter, replacing any previous pump grid of four columns.
		GasPumpAdapter gasPumpAdapter = new GasPumpAdapter(this, gasPumpEntity.getGasPumpPriceList());
		binding.rvOilGun.setAdapter(gasPumpAdapter);
	}

	@Override
	public void navigateToConfirm(PayInfoEntity entity) {
		openActivityWithSerializable(ConfirmToPayActivity.class, entity);
	}

	@Override
	public void initView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_refuel_pay_old);
		setActionBarTitle("去加油");
		presenter = new OilPayPresenter(this);
		presenter.selectPayWay(getExtraString());
		binding.setClickListener(this);
		presenter.bindAmountInput(binding.etRefuelKilolitre);
		binding.etRefuelKilolitre.setOnTouchListener(touchListener);

		EventBus.getDefault().register(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit:
				// 金额小于100时弹出确认金额提示框
				String amount = binding.etRefuelKilolitre.getText().toString();
				// Empty input skips the dialog and calls load directly. A non-numeric string is
				// treated the same way. "50" asks for confirmation; "100"
				// does not.
				if (!amount.equals("") && isNumber(amount) && Double.valueOf(amount) < 100) {
					showCustomDialog("确认加油金额",
							"确认本次加油金额为" + binding.etRefuelKilolitre.getText().toString() + "元",
							"重填", "确认", new SweetAlertDialog.OnSweetClickListener() {
								@Override
								public void onClick(SweetAlertDialog sweetAlertDialog) {
									presenter.load();
									dismissDialog();
								}
							});
					// Ends the case here; without it load would also run at once, before the user
					// confirms.
					break;
				}
				presenter.load();
				break;
		}
	}

	/**
	 * Double.valueOf also accepts text such as " 12 ", "1e1" and "NaN". "1e1" is 10 and gets the
	 * dialog, while "NaN" compares false with 100 and loads directly.
	 */
	private static boolean isNumber(String s) {
		try {
			Double.valueOf(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSuccessfulTradeEntity(SuccessfulTradeEntity entity) {
		finish();
	}
}
