/*
 * Collects a top-up amount, passes validation and order creation to a RechargePresenter, and pays
 * the resulting order through PayPresenterImpl. The presenter calls back payWithMethod with an
 * order id, which is routed by the checked radio button. Completion arrives through attachView,
 * the WePay activity result, or EventBus events, and on success the page posts MessageEvent 301
 * and closes.
 */
package com.evtaza.okoildemo.mine.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.ActivityTopUpBinding;
import com.evtaza.okoildemo.mine.presenter.OilCalculatorView;
import com.evtaza.okoildemo.mine.presenter.RechargePresenter;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.webank.mbank.wepay.utils.ConstantUtils;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopUpActivity extends BaseActivity
    implements View.OnClickListener, PaymentView, PayView {

  private ActivityTopUpBinding binding;
  private OilCalculatorView topUpHelper;
  private PayPresenter payHelper;
  private String stationId;
  /**
   * Read from the "money" extra, 0 when absent; it feeds the hint and is passed to showResult when
   * a station id is present.
   */
  private double maxAmount;

  @Override public void attachView(SuccessfulTradeEntity trade) {

    showToast("充值成功");
    EventBus.getDefault().post(new MessageEvent(301));
    finish();
  }

  @Override public void payWithMethod(String orderId) {
    // The first checked of the three radio buttons wins, and initView checks wxPayRadio by
    // default; if none is checked, no payment request is made.
    if (binding.wxPayRadio.isChecked()) {
      payHelper.requestWxPay(orderId);
    } else if (binding.aliPayRadio.isChecked()) {
      payHelper.requestAliPay(orderId);
    } else if (binding.quickPayRadio.isChecked()) {
      payHelper.requestWePay(orderId);
    }
  }

  @Override protected void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up);
    setActionBarTitle("充值");

    stationId = getIntent().getStringExtra("stationId");
    maxAmount = getIntent().getDoubleExtra("money", 0d);
    topUpHelper = new RechargePresenter(this);
    payHelper = new PayPresenterImpl(this);

    binding.setClickListener(this);
    EventBus.getDefault().register(this);
    binding.wxPayRadio.setChecked(true);

    topUpHelper.bindAmountInput(binding.amountInput);

    // The remaining allowance is 5000 minus the login's expendable money when no station id was
    // passed, and otherwise 5000 minus the "money" extra. For example, a money extra of 1200 gives
    // 3800, which is formatted with two decimals in the default locale; any result below zero is
    // shown as 0.
    double rechargeableAmount = TextUtils.isEmpty(stationId) ?  //如果不是页面跳转过来
        (5000 - AppApplication.getInstance().getLoginEntity().getExpendableMoney())
        : (5000 - maxAmount);
    String amountString = String.format(Locale.getDefault(), "本次最多可充值%1$1.2f元",
        rechargeableAmount > 0 ? rechargeableAmount : 0);
    binding.amountInput.setHint(amountString);
  }

  @Override protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A failed submit shows ret_msg. A successful submit with ret_code "0" asks for the final pay
    // result, and anything else shows a generic failure.
    if (requestCode == ConstantUtils.REQUEST_CODE_SUBMIT && data != null && data.getExtras() != null) {
      boolean isSubmitSuccess = data.getExtras().getBoolean("submit_result");//判断是否提交支付成功，true 为提交成功 false 为提交失败
      String ret_code = data.getExtras().getString("ret_code"); //如果支付提交失败，返回该支付失败号
      String ret_msg = data.getExtras().getString("ret_msg"); //如果支付提交失败，返回该支付失败信息
      if (!isSubmitSuccess) {
        showToast(ret_msg);
      } else {
        if (ret_code != null && ret_code.equals("0")) {
          payHelper.queryPayResult();
        } else {
          showToast("支付失败，请稍后再试");
        }
      }
    }
  }

  @Override public void onClick(View view) {
    // Every click lands here without a check of the view id. Without a station id the trimmed
    // amount goes to showText; with one, showResult also receives the station id and maxAmount.
    if (TextUtils.isEmpty(stationId)) {
      topUpHelper.showText(binding.amountInput.getText().toString().trim());
    } else {
      topUpHelper.showResult(binding.amountInput.getText().toString().trim(), stationId,
          maxAmount);
    }
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /**
   * Event index 500 ends the page the same way attachView does, including the 301 broadcast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    if (event.getIndex() == 500) {
      showToast("充值成功");
      EventBus.getDefault().post(new MessageEvent(301));
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onWxRespEvent(WxRespEvent event) {
    switch (event.getErrCode()) {
      case 0:
        // 0 成功
        payHelper.queryPayResult();
        break;
      case -1:
        // -1 错误
        showToast("支付失败，稍后再试");
        break;
      case -2:
        // -2 用户取消
        showToast("取消支付");
        break;
    }
  }
}
