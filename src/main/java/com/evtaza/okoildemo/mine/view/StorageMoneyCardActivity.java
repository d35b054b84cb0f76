/*
 * Lets a signed-in user pick a stored-value card recharge amount for a station and pay for it.
 * initView resolves the station code and loads the amount options and balance, and onResume
 * reloads them while a login exists; picking an option stores it in rechargeInfo, and the submit
 * button passes its real money to recharge. When the second extra is "01", recharge requests an
 * order QR code and hands off to OrderQRcodeActivity; otherwise it creates a recharge, and
 * payByChannel routes the pay id by the checked radio button. Outcomes arrive through attachView,
 * onActivityResult and EventBus events, and each of these can close the page.
 */
package com.evtaza.okoildemo.mine.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.StorageMoneyCardBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.adapter.OilSelectAdapter;
import com.evtaza.okoildemo.mine.entity.RechargeListEntity;
import com.evtaza.okoildemo.mine.entity.TopUpEntity;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.product_detail.view.OrderQRcodeActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.webank.mbank.wepay.utils.ConstantUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorageMoneyCardActivity extends BaseActivity implements View.OnClickListener,
    OilSelectAdapter.OnOilSelectListener, PayView {

  private StorageMoneyCardBinding binding;
  private OilSelectAdapter rechargeAdapter;
  private PayPresenter payHelper;
  private String stationCode;  //油站代码
  /**
   * The option last picked in the grid; it stays null until onOilSelected runs, and onClick
   * refuses to recharge while it is null.
   */
  private RechargeListEntity.Recharge rechargeInfo;

  /**
   * Both branches send the amount as text by string concatenation, so 100.0 is sent as "100.0".
   * The loading indicator shown here is hidden in each branch's onFinish, whatever the outcome.
   */
  public void recharge(double money, String stationCode) {
    showLoading();
    if (!StringUtils2.isEmpty(getExtraString2()) && getExtraString2().equals("01")) {
      ApiClient.INSTANCE
          .getService()
          .getOrderQrCode("StationAccountRecharge", "Android", "", "", "", stationCode,
              money + "")
          .enqueue(new ApiCallback<SingleProductFeed>() {
            @Override protected void onFinish() {
              super.onFinish();
              hideLoading();
            }

            @Override protected void onSuccess(SingleProductFeed data, PageInfo pageInfo) {
              if (data != null) {
                data.setRangchange(true);
                // A QR-code order replaces this screen, since the order page is opened and this
                // activity is finished; a null body leaves the screen open with nothing shown.
                openActivityWithSerializable(OrderQRcodeActivity.class, data);
                finish();
              }
            }

            @Override protected void onError(String errorMessage) {
              ToastUtils.show(errorMessage);
            }
          });
    } else {
      ApiClient.INSTANCE.getService().rechargeStationAccountByRealMoney(money + "", stationCode).enqueue(new ApiCallback<TopUpEntity>() {
        @Override
        protected void onFinish() {
          hideLoading();
        }

        @Override
        protected void onSuccess(TopUpEntity data, PageInfo paging) {
          payByChannel(data.getPayId());
        }

        @Override
        protected void onError(String message) {
          showToast(message);
        }
      });
    }
  }

  //充值结束
  @Override public void attachView(SuccessfulTradeEntity trade) {
    // Reached through the PayView contract when payment completes. The trade is marked not to show
    // oil and given type 100 before the success screen opens and this page closes.
    trade.setShowOil(false);
    trade.setType(100);
    openActivityWithSerializable(RefuelPaySuccessfulActivity.class, trade);
    finish();
  }

  @Override public void onOilSelected(final RechargeListEntity.Recharge recharge) {
    rechargeInfo = recharge;
    binding.tvSumMoney.setText(recharge.getRealMoneyText());
  }

  /**
   * Checks rbBalancePay, rbWxPay, rbAliPay and rbQuickPay in that order and uses the first one
   * that is checked; if none is checked, nothing happens. initView checks rbWxPay by default.
   */
  public void payByChannel(String payId) {
    if (binding.rbBalancePay.isChecked()) {
      payHelper.loadOrderInfo(payId);
    } else if (binding.rbWxPay.isChecked()) {
      payHelper.requestWxPay(payId);
    } else if (binding.rbAliPay.isChecked()) {
      payHelper.requestAliPay(payId);
    } else if (binding.rbQuickPay.isChecked()) {
      payHelper.requestWePay(payId);
    }
  }

  /**
   * Shows the loading indicator, fetches the card detail for the station and fills the screen;
   * onFinish hides the indicator on success and on failure alike.
   */
  public void loadRechargeInfo(final String stationCode) {
    showLoading();
    ApiClient.INSTANCE.getService().getValueCardDetail(stationCode)
        .enqueue(new ApiCallback<RechargeListEntity>() {
          @Override
          protected void onSuccess(RechargeListEntity data, PageInfo paging) {
            // A null body leaves the previous options, balance text and title untouched.
            if (data == null) {
              return;
            }
            if (data != null && data.getList() != null && data.getList().size() > 0) {
              // The adapter is created and bound once; later loads, such as the one from onResume,
              // only swap its data and keep the same listener. An empty or missing list keeps
              // whatever is already shown.
              if (rechargeAdapter != null) {
                rechargeAdapter.replaceData(data.getList());
              } else {
                rechargeAdapter = new OilSelectAdapter(StorageMoneyCardActivity.this, data.getList(), "GetOilDrop");
                rechargeAdapter.setOnOilSelectListener(StorageMoneyCardActivity.this);
                binding.recycleMoney.setAdapter(rechargeAdapter);
              }
            }
            // The balance is formatted into an HTML string resource and rendered as styled text on
            // the balance radio button.
            binding.rbBalancePay.setText(
                CommonUtils.fromHtml(getString(R.string.balance_to_pay, data.getBalance())));

            if (!StringUtils2.isEmpty(data.getUseRangeDesc())) {
              binding.tvUserInstructions.setVisibility(View.VISIBLE);
              binding.tvUserInstructions.setText(data.getUseRangeDesc());
            } else {
              binding.tvUserInstructions.setVisibility(View.GONE);
            }

            setActionBarTitle(data.getValueCardName());
          }

          @Override
          protected void onFinish() {
            hideLoading();
          }

          @Override
          protected void onError(String message) {
            showToast(message);
          }
        });
  }

  @Override protected void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_storage_money_card);
    setActionBarTitle("储值卡");
    binding.recycleMoney.setLayoutManager(new GridLayoutManager(this, 3));
    payHelper = new PayPresenterImpl(this);
    binding.setClickHandler(this);
    // Registered here and unregistered in onDestroy, so the two subscriber methods below receive
    // events only during that span.
    EventBus.getDefault().register(this);
    binding.rbWxPay.setChecked(true);
    binding.tvProtocol.setText("《Example储值卡服务协议》");

    // Falls back to the application's station account id when the "str" extra is absent or empty.
    stationCode = getIntent().getStringExtra("str");
    if (StringUtils2.isEmpty(stationCode))
      stationCode = AppApplication.getInstance().getStationAccountId();

    // The same "01" extra that sends recharge down the QR-code path sets the binding's hideBalance
    // flag.
    if (getExtraString2() != null && getExtraString2().equals("01")) {
      binding.setHideBalance(true);
    } else {
      binding.setHideBalance(false);
    }

    loadRechargeInfo(stationCode);
  }

  @Override protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Handles the result of the WePay submit screen, and only when the request code matches and
    // extras exist. A failed submit shows ret_msg. A successful one with ret_code "0" asks the
    // presenter for the final pay result, and any other code shows a generic failure.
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
    if (view.getId() == R.id.button_submit) {
      // Logged-out users are sent to sign in with request code 1 instead of recharging; onResume
      // then reloads the options once a login exists.
      if (AppApplication.getInstance().getLoginEntity() == null) {
        startActivityForResult(new Intent(this, LoginActivity.class), 1);
        return;
      }
      // A selection whose real money is zero or negative is treated like no selection.
      if (rechargeInfo != null && rechargeInfo.getRealMoney() > 0) {
        recharge(rechargeInfo.getRealMoney(), stationCode);
      }else {
        ToastUtils.show("请选择充值金额");
      }
    }
  }

  @Override protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(MessageEvent event) {
    // Only event index 500 is handled: it shows a success toast and closes the page, and other
    // indices are ignored.
    if (event.getIndex() == 500) {
      showToast("充值成功");
      finish();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (AppApplication.getInstance().getLoginEntity() != null) {
      loadRechargeInfo(stationCode);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onWxRespEvent(WxRespEvent event) {
    // Error code 0 asks the presenter to confirm the payment result; -1 and -2 only show a toast,
    // and any other code is ignored.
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
