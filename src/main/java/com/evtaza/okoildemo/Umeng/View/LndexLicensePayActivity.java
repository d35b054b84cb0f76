/*
 * Loads a licence-plate fill-up order for the id in the "str" extra, shows it through data
 * binding, and pays the remaining amount by WeChat or Alipay. The presenter calls back
 * showLicenseInfo, launchWxPay or launchAliPay. Alipay's answer comes back on a worker thread and
 * is posted to aliPayHandler, while WeChat's answer arrives on the main thread as a WxRespEvent
 * through EventBus. Both success paths end in onPaid, which shows a toast and closes the screen.
 */
package com.evtaza.okoildemo.Umeng.View;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.Umeng.license.LicenseContract;
import com.evtaza.okoildemo.Umeng.license.LicensePresenter;
import com.evtaza.okoildemo.Umeng.model.LicenseInfoEntity;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.ActivityIndexLicensePayBinding;
import com.evtaza.okoildemo.pay.bean.WxPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 车牌加油付款: a station has started a fill-up for one of the user's licence plates. The screen
 * shows the pump and the amount, what the oil card covers and the rest to pay, and pays that rest
 * by WeChat or Alipay. The pay order's id comes as the "str" extra (from the start-up check or a
 * push message).
 */
public class LndexLicensePayActivity extends BaseActivity implements LicenseView, View.OnClickListener {

    /**
     * 微信开放平台应用ID (the one PayPresenterImpl pays with)
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * 支付宝返回的支付成功状态码
     */
    private static final int ALIPAY_SUCCESS = 9000;

    private ActivityIndexLicensePayBinding binding;
    private LicenseContract presenter;
    private String payId;
    /**
     * Stays null until a non-null order arrives, and the pay button does nothing while it is null.
     */
    private LicenseInfoEntity licenseInfo;

    /**
     * Alipay answers on a worker thread; its status code and memo come back here.
     */
    private Handler aliPayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // msg.what holds Alipay's resultStatus, or -1 when that could not be parsed. Any code
            // other than 9000 shows the memo, which reads "null" as text when Alipay gave none.
            if (msg.what == ALIPAY_SUCCESS) {
                onPaid();
            } else {
                showToast(String.valueOf(msg.obj));
            }
        }
    };

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lndex_license_pay);
        setActionBarTitle("车牌加油");
        binding.setClickListener(this);
        // WeChat is the default choice; onClick only checks the Alipay button.
        binding.rbWxPay.setChecked(true);
        payId = getExtraString();
        presenter = new LicensePresenter(this);
        presenter.queryLicenseInfo(payId);
        // Registered here and unregistered in onDestroy, so WeChat answers reach only a live
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            if (licenseInfo == null) {
                return;
            }
            // The checked Alipay button picks Way_06; any other state, WeChat included, picks
            // Way_07.
            PayWay payWay = binding.rbAliPay.isChecked() ? PayWay.Way_06 : PayWay.Way_07;
            presenter.submitPayment(payId, payWay);
        }
    }

    @Override
    public void showLicenseInfo(LicenseInfoEntity licenseInfo) {
        // A null order means nothing is waiting to be paid, so the screen closes instead of
        // showing empty fields.
        if (licenseInfo == null) {
            showToast("没有待支付的车牌加油订单");
            finish();
            return;
        }
        this.licenseInfo = licenseInfo;
        // When the server's pay id is present it replaces the one from the extra, so the payment
        // is submitted under the id of the order actually shown.
        if (licenseInfo.getPayId() != null) {
            payId = licenseInfo.getPayId();
        }
        binding.setLicenseInfo(licenseInfo);
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void launchWxPay(WxPayBean wxPayBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // 570425345：支持微信支付所需的最低版本
        if (wxPayBean != null && api.getWXAppSupportAPI() >= 570425345) {
            PayReq request = new PayReq();
            request.appId = wxPayBean.getAppId();
            request.partnerId = wxPayBean.getPartnerId();
            request.prepayId = wxPayBean.getPrepayId();
            request.nonceStr = wxPayBean.getNonceStr();
            request.timeStamp = wxPayBean.getTimestamp();
            request.packageValue = wxPayBean.getWepayPackage();
            request.sign = wxPayBean.getSign();
            request.extData = "app data";
            api.sendReq(request);
        } else {
            showToast("使用的微信版本不支持或未安装微信");
        }
    }

    @Override
    public void launchAliPay(final String orderInfo) {
        // payV2 blocks until Alipay returns, so it runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(LndexLicensePayActivity.this).payV2(orderInfo, true);
                Message msg = aliPayHandler.obtainMessage();
                try {
                    // Integer.parseInt throws NumberFormatException for a null string as well as a
                    // non-numeric one, so a missing status and an unreadable one both become -1.
                    msg.what = Integer.parseInt(result.get("resultStatus"));
                } catch (NumberFormatException e) {
                    msg.what = -1;
                }
                msg.obj = result.get("memo");
                aliPayHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * WeChat's answer, passed on by the WeChat pay callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // 0 is success, -1 a failure and -2 a cancel by the user; any other code is ignored and
        // the screen stays open.
        switch (event.getErrCode()) {
            case 0:
                onPaid();
                break;
            case -1:
                showToast("支付失败，稍后再试");
                break;
            case -2:
                showToast("取消支付");
                break;
            default:
                break;
        }
    }

    private void onPaid() {
        showToast("支付成功");
        finish();
    }
}
