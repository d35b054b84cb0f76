/*
 * Sells expert articles in bundles of 20, 50 or 100, shown as fixed options in a three-column
 * grid. Picking an option sets the displayed sum. On submit, the count is compared with the
 * server's maximum buyable number, a dialog asks for confirmation when it is larger, and a batch
 * order is created whose pay id goes to the PayPresenter under the checked pay radio. attachView
 * and a message event with index 500 show a success toast and close the screen. WeChat response
 * events and the quick-pay activity result trigger a pay-result query.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.app.Dialog;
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
import com.evtaza.okoildemo.databinding.GetOilDropBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.market_trends.entity.BuyableNews;
import com.evtaza.okoildemo.mine.adapter.OilSelectAdapter;
import com.evtaza.okoildemo.mine.entity.RechargeListEntity;
import com.evtaza.okoildemo.mine.entity.TopUpEntity;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.evtaza.okoildemo.view.ConfirmDialog;
import com.webank.mbank.wepay.utils.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetOilDropActivity extends BaseActivity  implements View.OnClickListener, OilSelectAdapter.OnOilSelectListener, PayView {

    private GetOilDropBinding binding;
    /**
     * Built in initDropOptions; each option's realMoney holds its article count.
     */
    List<RechargeListEntity.Recharge> dropOptions;
    private OilSelectAdapter optionAdapter;

    /**
     * Null until the user taps an option; both submit and the buy-list link refuse to go on
     * without one.
     */
    private RechargeListEntity.Recharge selectedOption;
    private PayPresenter payPresenter;
    /**
     * Maximum number of articles the server says can be bought. It stays 0 until loadBuyableCount
     * succeeds, so any selection submitted earlier goes through the confirm dialog.
     */
    private long  balance ;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_oil_drop);
        setActionBarTitle("获取油滴");
        binding.moneyList.setLayoutManager(new GridLayoutManager(this, 3));

        payPresenter = new PayPresenterImpl(this);
        binding.setClickListener(this);

        EventBus.getDefault().register(this);
        // WeChat pay starts checked, so a payment method is chosen by default.
        binding.wxPayRadio.setChecked(true);
        // The price-quiz page opens this screen without a login; the balance is shown only for a
        // logged-in user (buying then leads to login first).
        if (AppApplication.getInstance().getLoginEntity() != null) {
            binding.balancePayRadio.setText(CommonUtils.fromHtml(getString(R.string.balance_to_pay,
                    AppApplication.getInstance().getLoginEntity().getExpendableMoney())));
        }
        initDropOptions();
        loadBuyableCount();
    }

    /**
     * Each option shows its count label and bonus-drop text. realMoney carries the count that
     * createOrder and the buy-list use; for example, the 50 option orders 50 articles.
     */
    private void initDropOptions() {

        dropOptions = new ArrayList<>();

        RechargeListEntity.Recharge rechargeOne = new RechargeListEntity.Recharge();
        rechargeOne.setRechargeMoneyCn("20篇");
        rechargeOne.setRealMoney(20);
        rechargeOne.setSendMoneyCn("送2000油滴");

        dropOptions.add(rechargeOne);

        RechargeListEntity.Recharge rechargeTwo = new RechargeListEntity.Recharge();
        rechargeTwo.setRechargeMoneyCn("50篇");
        rechargeTwo.setRealMoney(50);
        rechargeTwo.setSendMoneyCn("送5000油滴");

        dropOptions.add(rechargeTwo);

        RechargeListEntity.Recharge rechargeThree = new RechargeListEntity.Recharge();
        rechargeThree.setRechargeMoneyCn("100篇");
        rechargeThree.setRealMoney(100);
        rechargeThree.setSendMoneyCn("送10000油滴");

        dropOptions.add(rechargeThree);

        optionAdapter = new OilSelectAdapter(this, dropOptions,"GetOilDrop");
        optionAdapter.setOnOilSelectListener(this);
        binding.moneyList.setAdapter(optionAdapter);
    }

    /**
     * Creates a batch order for buyNum articles at buyPrice and passes the returned pay id to
     * payWithMethod; an error only shows a toast.
     */
    public void createOrder(int buyNum,String  buyPrice) {

        ApiClient.INSTANCE.getService().batchBuyExpertNews(buyNum,buyPrice)
                .enqueue(new ApiCallback<TopUpEntity>() {
                    @Override
                    protected void onSuccess(TopUpEntity entity, PageInfo pageInfo) {
                        payWithMethod(entity.getPayId());
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    /**
     * PayView callback for a successful trade: the purchase is complete, so the screen closes.
     */
    @Override
    public void attachView(SuccessfulTradeEntity value) {
        ToastUtils.show("购买成功");
        finish();
    }



    @Override
    public void onOilSelected(RechargeListEntity.Recharge recharge) {
        selectedOption = recharge;
        binding.sumMoneyText.setText(recharge.getRealMoneyText());
    }

    /**
     * The radios are checked in the order balance, WeChat, Alipay, quick pay. The first checked
     * one decides the presenter call, and if none is checked nothing happens.
     */
    public void payWithMethod(String orderNo) {

        if (binding.balancePayRadio.isChecked()) {
            payPresenter.loadOrderInfo(orderNo);
        } else if (binding.wxPayRadio.isChecked()) {
            payPresenter.requestWxPay(orderNo);
        } else if (binding.aliPayRadio.isChecked()) {
            payPresenter.requestAliPay(orderNo);
        } else if (binding.quickPayRadio.isChecked()) {
            payPresenter.requestWePay(orderNo);
        }
    }

    /**
     * Loading is shown here and hidden in onFinish, whether the call succeeds or fails.
     */
    public void loadBuyableCount() {
        showLoading();
        ApiClient.INSTANCE
                .getService()
                .getCanBuyNews()
                .enqueue(new ApiCallback<BuyableNews>() {
                    @Override
                    protected void onSuccess(BuyableNews buyableNews, PageInfo pageInfo) {
                        balance =  buyableNews.getMaxCanBuyNum();
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the quick-pay activity's result. Only submit_result true with ret_code "0"
        // queries the server. submit_result true with another code shows a generic failure toast,
        // and false shows the returned ret_msg.
        if (requestCode == ConstantUtils.REQUEST_CODE_SUBMIT && data != null && data.getExtras() != null) {
            boolean submitResult = data.getExtras().getBoolean("submit_result");
            String retCode = data.getExtras().getString("ret_code");
            String retMsg = data.getExtras().getString("ret_msg");

            // 如果返回成功,再请求服务器获得支付结果
            if (submitResult) {
                if (retCode != null && retCode.equals("0")) {
                    payPresenter.queryPayResult();
                } else {
                    showToast("支付失败，请稍后再试");
                }
            } else {
                showToast(retMsg);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_submit) {
            // When signed out, login opens for a result with request code 1.
            if (AppApplication.getInstance().getLoginEntity() == null) {
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
            } else {
                if (selectedOption != null && selectedOption.getRealMoney() > 0) {
                    // For example, with the 50 option and a buyable count of 30, 50 > 30, so the
                    // dialog asks first; with 60, the order is created at once. The count is sent
                    // both as an int and as a string.
                    if (selectedOption.getRealMoney() > balance) {
                        new ConfirmDialog(GetOilDropActivity.this)
                                .setTitleText("提示")
                                .setContent("您购买的资讯不足"  + (int) selectedOption.getRealMoney() + "篇是否继续购买")
                                .setConfirmText("是")
                                .setCancelText("否")
                                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        createOrder((int) selectedOption.getRealMoney(), "" + selectedOption.getRealMoney());
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        createOrder((int) selectedOption.getRealMoney(), "" + selectedOption.getRealMoney());
                    }
                } else {
                    ToastUtils.show("请先选择购买资讯的篇数");
                }
            }
        } else if (v.getId() == R.id.tv_buy_list) {
            // The buy-list screen receives the selected count as a string; for example, the 20
            // option sends "20".
            if (selectedOption != null && selectedOption.getRealMoney() > 0) {
                openActivityWithString(ExpertArticleListActivity.class, "" + (int) selectedOption.getRealMoney());
            } else {
                ToastUtils.show("请先选择购买资讯的篇数");
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only index 500 is handled here, and it is treated as a completed purchase.
        if (event.getIndex() == 500) {

            ToastUtils.show("购买成功");
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // Code 0 queries the pay result, -2 reports a cancelled payment and -1 a failed one; other
        // codes are ignored.
        switch (event.getErrCode()) {
            case 0:
                payPresenter.queryPayResult();
                break;
            case -2:
                showToast("取消支付");
                break;
            case -1:
                showToast("支付失败，稍后再试");
                break;
        }
    }
}
