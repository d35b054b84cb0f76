/*
 * Shows the payment or recharge result carried in a SuccessfulTradeEntity extra and updates the
 * cached spendable balance when the entity has one. It posts the entity on EventBus so screens
 * subscribed to it can close. From here the user opens the invoice screen for the record or
 * leaves, and the screen also finishes when an InvoiceInfoEntity is posted.
 */
package com.evtaza.okoildemo.refuel.view;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.ActivityRefuelPaySuccessfulBinding;
import com.evtaza.okoildemo.invoice.entity.InvoiceInfoEntity;
import com.evtaza.okoildemo.invoice.view.InvoiceActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加油成功页面
 */

public class RefuelPaySuccessfulActivity extends BaseActivity implements View.OnClickListener {

	private ActivityRefuelPaySuccessfulBinding binding;
	private SuccessfulTradeEntity tradeEvent;

	@Override
	public void initView() {
		binding = DataBindingUtil.setContentView(this, R.layout.activity_refuel_pay_successful);
		tradeEvent = (SuccessfulTradeEntity) getExtraSerializable();

		// Type 100 picks the recharge texts; every other type gets the payment texts.
		if (tradeEvent.getType() == 100) {
			setActionBarTitle("充值成功");
			binding.tvPayCn.setText("充值成功");
		} else {
			binding.tvPayCn.setText("支付成功");

			setActionBarTitle("支付成功");
		}

		if (tradeEvent.getCurrentMoney() != null) {
			AppApplication.getInstance().getLoginEntity().setExpendableMoney(tradeEvent.getCurrentMoney());
		}
		EventBus.getDefault().register(this);
		// This class subscribes only to InvoiceInfoEntity, so registering before posting does not
		// make it receive its own post.
		EventBus.getDefault().post(tradeEvent);
		binding.setClickListener(this);
		binding.setPayInfo(tradeEvent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.btn_submit:
				openActivityWithString(InvoiceActivity.class, tradeEvent.getRecordUid());
				break;
			case R.id.btn_cancel:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onInvoiceInfoEntity(InvoiceInfoEntity entity) {
		finish();
	}
}
