/*
 * Lets the user buy gift cards: pick one of three fixed face values in a three-column grid, type a
 * count, and see the total update. Submitting asks for confirmation, sends value and count to
 * buyGiftCard, and passes the returned payId to the payHelper method for whichever pay button is
 * checked. Outcomes arrive through attachView, a MessageEvent with index 500, a WxRespEvent or
 * onActivityResult. The first two toast and close the screen.
 */
package com.evtaza.okoildemo.demo;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.evtaza.okoildemo.databinding.ActivityBuyGiftCardBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.market_trends.view.ExpertArticleListActivity;
import com.evtaza.okoildemo.mine.adapter.OilSelectAdapter;
import com.evtaza.okoildemo.mine.entity.RechargeListEntity;
import com.evtaza.okoildemo.mine.entity.TopUpEntity;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.view.ConfirmDialog;
import com.webank.mbank.wepay.utils.ConstantUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyGIftCardActivity extends BaseActivity implements View.OnClickListener, OilSelectAdapter.OnOilSelectListener, PayView {

    private ActivityBuyGiftCardBinding binding;
    /**
     * Created in initView with this activity as its PayView; pay and every result handler go
     * through it.
     */
    private PayPresenter payHelper;
    private OilSelectAdapter cardAdapter;
    /**
     * Null until the grid reports a pick; both click actions refuse with a toast while it is null.
     */
    private RechargeListEntity.Recharge selectedCard;
    List<RechargeListEntity.Recharge> giftCards;
    /**
     * Starts at 0 and is updated by AmountWatcher; clearing the field keeps the last parsed count.
     */
    private int quantity = 0;


    /**
     * Builds 50, 100 and 200 yuan cards and gives them to an adapter that reports picks to
     * onOilSelected. It needs binding, so initView calls it after setContentView.
     */
    private void initGiftCards() {
        giftCards = new ArrayList<>();
        RechargeListEntity.Recharge recharge1 = new RechargeListEntity.Recharge();
        recharge1.setRechargeMoneyCn("50元");
        recharge1.setRealMoney(50);
        giftCards.add(recharge1);
        RechargeListEntity.Recharge recharge2 = new RechargeListEntity.Recharge();
        recharge2.setRechargeMoneyCn("100元");
        recharge2.setRealMoney(100);
        giftCards.add(recharge2);
        RechargeListEntity.Recharge recharge3 = new RechargeListEntity.Recharge();
        recharge3.setRechargeMoneyCn("200元");
        recharge3.setRealMoney(200);
        giftCards.add(recharge3);
        cardAdapter = new OilSelectAdapter(this, giftCards, "GetOilDrop");
        cardAdapter.setOnOilSelectListener(this);
        binding.recyclerView.setAdapter(cardAdapter);
    }

    /**
     * PayView success callback; the trade entity is not read.
     */
    @Override
    public void attachView(SuccessfulTradeEntity body) {
        ToastUtils.show("购买成功");
        finish();
    }

    @Override
    public void onOilSelected(RechargeListEntity.Recharge item) {
        selectedCard = item;
        // Both factors are ints: picking 100 with quantity 3 shows 300, and before any count is
        // typed the total shows 0.
        binding.sumMoneyText.setText((int) item.getRealMoney() * quantity + "");
        binding.hintText.setText("(" + (int) item.getRealMoney() + "元/张)");
    }

    /**
     * Tests the buttons in the order balance, wx, ali, quick, and does nothing if none is checked.
     * initView checks wxPayButton by default.
     */
    public void pay(String payId) {
        if (binding.balancePayButton.isChecked()) {
            payHelper.loadOrderInfo(payId);
        } else if (binding.wxPayButton.isChecked()) {
            payHelper.requestWxPay(payId);
        } else if (binding.aliPayButton.isChecked()) {
            payHelper.requestAliPay(payId);
        } else if (binding.quickPayButton.isChecked()) {
            payHelper.requestWePay(payId);
        }
    }

    public void submitOrder(BigDecimal money, BigDecimal number) {

        // Value and count are sent as BigDecimal. onFinish hides the loading view after success,
        // after an error, and after a code that ApiCallback turns into an event; in that last case
        // nothing is toasted here.
        ApiClient.INSTANCE.getService().buyGiftCard(money, number).enqueue(new ApiCallback<TopUpEntity>() {
            @Override
            protected void onFinish() {
                hideLoading();
            }

            @Override
            protected void onSuccess(TopUpEntity result, PageInfo page) {
                pay(result.getPayId());
            }

            @Override
            protected void onError(String message) {
                showToast(message);
            }
        });
    }

    @Override
    public void initView() {
        // Must come first, since every later step reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_gift_card);
        setActionBarTitle("购买礼品卡");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        payHelper = new PayPresenterImpl(this);
        binding.setClickListener(this);
        // Paired with unregister in onDestroy; needed for the two @Subscribe methods to receive
        // events.
        EventBus.getDefault().register(this);
        binding.wxPayButton.setChecked(true);
        // The balance label is filled only when a login entity exists.
        if (AppApplication.getInstance().getLoginEntity() != null) {
            binding.balancePayButton.setText(CommonUtils.fromHtml(getString(R.string.balance_to_pay,
                    AppApplication.getInstance().getLoginEntity().getExpendableMoney())));
        }
        initGiftCards();
        binding.amountEdit.addTextChangedListener(new AmountWatcher());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理支付结果
        if (requestCode == ConstantUtils.REQUEST_CODE_SUBMIT && data != null && data.getExtras() != null) {
            //获取提交结果
            boolean submitResult = data.getExtras().getBoolean("submit_result");
            //获取支付结果
            String retCode = data.getExtras().getString("ret_code");
            //获取错误消息
            String retMsg = data.getExtras().getString("ret_msg");
            // Only ret_code "0" leads to queryPayResult; any other code, including none, shows the
            // generic failure toast. Results without extras are ignored.
            if (!submitResult) {
                showToast(retMsg);
            } else if (retCode != null && retCode.equals("0")) {
                //查询支付结果
                payHelper.queryPayResult();
            } else {
                showToast("支付失败，请稍后再试");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Submit checks run in order: login, typed count, chosen card, positive face value, and
        // the first failing one decides. Without a login, LoginActivity is started for result with
        // request code 1.
        if (v.getId() == R.id.button_submit) {
            if (AppApplication.getInstance().getLoginEntity() == null) {
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
            } else if (StringUtils2.isEmpty(binding.amountEdit.getText().toString().trim())) {
                ToastUtils.show("请填写购买张数");
            } else if (selectedCard == null) {
                ToastUtils.show("请先选择需要购买的礼品卡");
            } else if (selectedCard != null && selectedCard.getRealMoney() > 0) {
                new ConfirmDialog(this).setTitleText("请确认")
                        .setContent("您确定要购买" + quantity + "张面值为" + (int) selectedCard.getRealMoney() + "元的礼品卡吗")
                        .setConfirmText("是")
                        .setCancelText("否")
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Reads selectedCard and quantity when Confirm is pressed, not
                                // when the dialog opened. new BigDecimal(double) keeps the exact
                                // value, so 50.0 becomes 50.
                                submitOrder(new BigDecimal(selectedCard.getRealMoney()), new BigDecimal(quantity));
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else if (v.getId()==R.id.tv_buy_list){
            if (selectedCard!=null && selectedCard.getRealMoney() > 0){
                // Passes the face value as text, e.g. "100", through openActivityWithString.
                openActivityWithString(ExpertArticleListActivity.class, (int) selectedCard.getRealMoney() +"");
            }else {
                ToastUtils.show("请先选择购买资讯的篇数");
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only index 500 is handled; indices that ApiCallback posts, such as 1, 2 and 200, are
        // ignored here.
        if (event.getIndex() == 500) {
            ToastUtils.show("购买成功");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // A code of 0 asks payHelper to query the payment result rather than closing the screen.
        // Codes -2 and -1 show toasts, and any other code does nothing.
        switch (event.getErrCode()) {
            case 0:
                payHelper.queryPayResult();
                break;
            case -2:
                showToast("取消支付");
                break;
            case -1:
                showToast("支付失败，稍后再试");
                break;
            default:
                break;
        }
    }

    /**
     * Keeps quantity and the total in step with amountEdit; only afterTextChanged does work.
     */
    class AmountWatcher implements TextWatcher {
        private CharSequence lastText = "";
        private int maxDigits = 2;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!StringUtils2.isEmpty(binding.amountEdit.getText().toString())) {
                // parseInt throws NumberFormatException on text that isn't an int, such as digits
                // beyond Integer.MAX_VALUE.
                quantity = Integer.parseInt(binding.amountEdit.getText().toString().trim());
                if (selectedCard != null) {
                    // Uses the same formula as onOilSelected, e.g. 200 with a count of 4 shows
                    // 800. With no card picked, only quantity changes.
                    binding.sumMoneyText.setText((int) selectedCard.getRealMoney() * quantity + "");
                }
            }
        }
    }

}
