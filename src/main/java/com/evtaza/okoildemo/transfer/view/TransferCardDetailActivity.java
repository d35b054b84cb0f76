/*
 * Shows one transfer card offer and lets a logged-in user buy it. The offer comes from the
 * presenter when the intent carries a "transferSellUid" extra, and otherwise straight from a
 * serializable extra; both paths end in setTransferInfo. Submitting checks login and balance, then
 * opens a PayDetailDialog whose callbacks drive the two presenters: picking a pay way calls
 * loadRecord on the detail presenter, and a pay result calls loadOrderInfo on the pay presenter.
 * attachView opens SuccessfulTradeActivity with the trade entity and closes this screen.
 */
package com.evtaza.okoildemo.transfer.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.databinding.ActivityTransferCardDetailBinding;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.login.model.LoginEntity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.mine.view.TopUpActivity;
import com.evtaza.okoildemo.pay.PayDetailDialog;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.refuel.view.SuccessfulTradeActivity;
import com.evtaza.okoildemo.transfer.model.VendCardEntity;
import com.evtaza.okoildemo.transfer.presenter.TransferDetailPresenter;
import com.evtaza.okoildemo.transfer.presenter.TransferLoader;

import java.math.BigDecimal;
import java.util.Locale;

public class TransferCardDetailActivity extends BaseActivity implements View.OnClickListener,
    PayDetailDialog.PayWayListener, TransferPayView {

  /**
   * Set only in setTransferInfo and null until then, so submitOrder and onPayWaySelected need the
   * detail to have loaded first.
   */
  private VendCardEntity order;
  private ActivityTransferCardDetailBinding binding;
  private TransferLoader presenter;
  private PayPresenter payPresenter;

  @Override
  public void attachView(SuccessfulTradeEntity entity) {
    // The market screen's event handler finishes on type 2 and reloads on any other type, so an
    // entity tagged 1 falls into its reload branch if it reaches that handler.
    entity.setType(1);
    openActivityWithSerializable(SuccessfulTradeActivity.class, entity);
    finish();
  }

  @Override
  public void setTransferInfo(VendCardEntity entity) {
    order = entity;
    binding.setTransferInfo(order);
    double priceMargin = order.getPriceMargin();
    // A zero margin returns early, so tv_price_margin keeps whatever the layout or binding already
    // put there.
    if(priceMargin == 0) {
      return;
    }

    // Only positive margins get an explicit plus; a negative one carries the formatter's own
    // minus. For example, 0.5 gives "+0.50元/升" and -0.3 gives "-0.30元/升".
    String unitPrice = (priceMargin > 0 ? "+" : "")
        + String.format(Locale.getDefault(), "%1$1.2f元/升", priceMargin);
    ((TextView) findViewById(R.id.tv_price_margin)).setText(unitPrice);
  }

  @Override
  public void onPayWaySelected(String payWay) {
    // The chosen pay way is not passed on; the record load uses only the order's transferSellUid.
    presenter.loadRecord(order.getTransferSellUid());
  }

  @Override
  public void onPayResult(String payWay) {
    payPresenter.loadOrderInfo(payWay);
  }

  @Override
  public void initView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_card_detail);
    setActionBarTitle("储油卡详情");

    presenter = new TransferDetailPresenter(this);
    payPresenter = new PayPresenterImpl(this);
    binding.setClickListener(this);
    // The action button follows the agreement checkbox, so it is enabled only while the box is
    // ticked.
    binding.agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.actionButton.setEnabled(isChecked);
      }
    });

    // A uid extra means only an id was sent, so the detail is fetched; without it the whole entity
    // is expected as the serializable extra.
    String transferSellUid = getIntent().getStringExtra("transferSellUid");
    if(transferSellUid != null) {
      presenter.loadDetail(transferSellUid);
    } else {
      setTransferInfo((VendCardEntity) getExtraSerializable());
    }
  }

  public void submitOrder() {
    LoginEntity user = AppApplication.getInstance().getLoginEntity();
    if(user == null) {
      openActivity(LoginActivity.class);
      return;
    }

    // 判断余额是否足够，如果余额不足，则引导去充值
    if(user.getExpendableMoney() < order.getTotalCost()) {
      showConfirmCancelDialog("账户余额不足，请先充值?", "去充值", "取消",
          new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
              dismissDialog();
              openActivity(TopUpActivity.class);
            }
          });
      return;
    }

    PayDetailDialog dialog = new PayDetailDialog();
    dialog.setPayListener(this);
    // The total is rounded to two decimals for display, e.g. 123.456 becomes "123.46".
    dialog.setOilDetail(2, order.getProductName(), BigDecimal.valueOf(order.getSoldNum()),
        Integer.valueOf(order.getExpiredDay()),
        String.format(Locale.getDefault(), "%1$1.2f", order.getTotalCost()));
    dialog.show(this.getSupportFragmentManager(), "payDetailFragment");
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit:
        submitOrder();
        break;
      case R.id.tv_protocols:
        // The protocol page opens in LoadWebActivity, which receives its title and URL through the
        // "mTitle" and "mLoadUrl" extras.
        Intent intent = new Intent(this, LoadWebActivity.class);
        intent.putExtra("mTitle", "油E通转让协议");
        intent.putExtra("mLoadUrl", AppConstants.TRANSFER_PROTOCOL_URL);
        startActivity(intent);
        break;
    }
  }
}
