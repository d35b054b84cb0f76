/*
 * Collects a refuel amount and a pay method and starts the payment. RechargePresenter loads the
 * user info, watches the amount field and calls back into showRefuelInfo, setButtonEnabled and
 * showAmountConfirmDialog. On submit, the chosen radio button decides which app must be installed
 * and which pay code goes to presenter.selectPayWay. WeChat responses arrive through EventBus, and
 * their code goes to presenter.loginWithWxCode.
 */
package com.evtaza.okoildemo.refuel.view;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.CrossSiteWithdrawBinding;
import com.evtaza.okoildemo.index.view.ProductListActivity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.mine.refuel_record.view.CrossSiteWithdrawWaitingActivity;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.evtaza.okoildemo.refuel.presenter.RechargeContract;
import com.evtaza.okoildemo.refuel.presenter.RechargePresenter;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.utils.CommonUtils;
import com.evtaza.okoildemo.view.ConfirmDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrossSiteWithdrawActivity extends BaseActivity implements View.OnClickListener, RefuelDetailView {

    private CrossSiteWithdrawBinding binding;
    private RechargeContract presenter;

    @Override
    public void initView() {

        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_cross_site_withdraw);

        setActionBarTitle("加油付款");

        // The action bar's right icon opens the help page in LoadWebActivity with a fixed title
        // and URL.
        setActionBarRight(R.drawable.icon_reflect, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CrossSiteWithdrawActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "加油付款说明");
                intent.putExtra("mLoadUrl", AppConstants.REFUEL_PAY_HELP_URL);
                startActivity(intent);
            }
        });

        binding.setClickHandler(this);

        presenter = new RechargePresenter(this);

        presenter.loadUserInfo();

        presenter.bindAmountInput(binding.etAmount);

        // The hint is drawn at 20dp, because AbsoluteSizeSpan is given dip as true, whatever the
        // field's own text size.
        SpannableString sp = new SpannableString("请输入加油金额");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(20, true);
        sp.setSpan(ass, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.etAmount.setHint(sp);


        // Alipay is the default choice, and the view starts expanded until showRefuelInfo decides.
        binding.rbAlipay.setChecked(true);
        binding.setClickHandler(this);
        binding.setExpanded(true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void showRefuelInfo(CrossSiteWithdrawEntity entity) {
        binding.setWithdrawMethod(entity);
        binding.tvBalance.setText(
                CommonUtils.fromHtml(getString(R.string.cross_site_withdraw_balance, entity.getMaxAvailableMoney())));
        // Stays expanded only when nothing is available: a max available amount of 0 keeps it
        // expanded, while 50 collapses it.
        binding.setExpanded(entity.getMaxAvailableMoney() <= 0);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.btnConfirm.setEnabled(enabled);
    }

    @Override
    public void showAmountConfirmDialog() {
        // Shows the presenter's amount with two decimals; confirming dismisses the dialog, opens
        // the waiting page with the presenter's user and closes this page.
        new ConfirmDialog(CrossSiteWithdrawActivity.this)
                .setTitleText("提示")
                .setContent(String.format(Locale.getDefault(), "确认本次加油金额%1$1.2f元？", presenter.getInputAmount()))
                .setCancelText("取消")
                .setConfirmText("确认")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        openActivityWithSerializable(CrossSiteWithdrawWaitingActivity.class, presenter.getUser());
                        finish();
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks the chosen pay app first; without it, only the install tip appears and
                // nothing is sent.
                if (isPayAppAvailable()) {
                    // WeChat selected sends WAY_07_CODE; otherwise WAY_06_CODE is sent.
                    presenter.selectPayWay(binding.rbWeixin.isChecked() ? RechargePresenter.WAY_07_CODE : RechargePresenter.WAY_06_CODE);
                } else{
                    showInstallTip();
                }
                break;
            // Both card purchase buttons leave this page after opening their target.
            case R.id.btn_buy_oil_card:
                openActivity(ProductListActivity.class);

                finish();
                break;
            case R.id.btn_buy_money_card:
                openActivity(StorageMoneyCardActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK:
                presenter.loginWithWxCode(event.getCode());
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                showToast("取消授权");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                showToast("授权失败，稍后再试");
                break;
        }
    }

    public boolean isWxInstalled() {
        final IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api.isWXAppInstalled();
    }

    /**
     * Returns true when any installed activity can handle the alipays URI; a null from
     * resolveActivity means none can.
     */
    public boolean isAlipayInstalled() {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName comp = it.resolveActivity(getPackageManager());
        if (comp != null) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isPayAppAvailable(){  //付款界面 判断支付方式是否已安装
        // Checks the app that matches the selected radio button: WeChat through its SDK, otherwise
        // Alipay through URI resolution.
        return binding.rbWeixin.isChecked() ? isWxInstalled() : isAlipayInstalled();
    }

    public void showInstallTip(){
        // The app named here follows the same radio button as isPayAppAvailable, and confirming
        // only dismisses the dialog.
        new ConfirmDialog(CrossSiteWithdrawActivity.this)
                .setTitleText("提示")
                .setContent("请先安装"+(binding.rbWeixin.isChecked() ? "微信" : "支付宝"))
                .setConfirmText("确认")
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
