/*
 * Drives the payment screen. Each request method stores the pay id, fetches the channel's
 * parameters from the backend, and hands them to the Alipay, WeChat or WeBank SDK. For Alipay, the
 * SDK result comes back through the handler, and success triggers a server query. getPayInfo
 * statuses decide the outcome: 1 updates the login balance, posts on EventBus and shows the
 * result; 2 shows the failure text; 3 polls again after two seconds. queryPayResult relies on the
 * stored pay id, so a request method or queryPayResultById must run first.
 */
package com.evtaza.okoildemo.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.pay.PaySesccesActivity;
import com.evtaza.okoildemo.pay.bean.WePayBean;
import com.evtaza.okoildemo.pay.bean.WxPayBean;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.webank.mbank.wepay.WePayAppSdk;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayPresenterImpl implements PayPresenter {
    /**
     * 微信开放平台应用ID
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 充值中时两次查询之间的间隔（毫秒）
     */
    private static final long QUERY_INTERVAL_MS = 2000;

    /**
     * Used by the SDK calls that open their own screens, and checked with isFinishing before each
     * delayed poll.
     */
    private Activity activity;
    private PayView view;
    /**
     * Written by every request method before its network call and read by queryPayResult,
     * including each delayed re-query. A newer request replaces the id being polled.
     */
    private String payId;

    /**
     * The same object serves as both the context for SDK calls and the view.
     */
    public PayPresenterImpl(Activity activity) {
        this.activity = activity;
        // The Activity must also implement PayView, or this cast throws ClassCastException.
        view = (PayView) activity;
    }

    /**
     * Field initializers run before the constructor body, so this Handler exists before view is
     * assigned. Created without an explicit Looper, it binds to the thread that builds the
     * presenter. Only messages sent with sendMessage reach this callback; Runnables from
     * postDelayed run directly.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝返回的支付成功状态码
                case 9000: {
                    queryPayResult();
                    break;
                }
                default:
                    // Every other Alipay status shows the memo text the SDK returned, and no
                    // server query is made.
                    view.showToast(msg.obj.toString());
                    break;
            }
            // Returning false passes the message on to Handler.handleMessage, which does nothing
            // in a plain Handler.
            return false;
        }
    });

    /**
     * 支付宝支付业务
     *
     * @param orderInfo 订单信息
     */
    private void startAliPay(final String orderInfo) {
        // payV2 is synchronous and must stay off the main thread, so it runs here and sends its
        // outcome back to the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(activity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                // resultStatus arrives as text: "9000" becomes msg.what 9000 and selects the query
                // branch. The memo travels in obj for the toast.
                msg.what = Integer.parseInt(result.get("resultStatus"));
                msg.obj = result.get("memo");
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 拉起微信支付
     *
     * @param wxPayBean 微信支付参数
     */
    private void launchWxPay(WxPayBean wxPayBean) {
        // The same id is used to create the API object and to register the app, and registration
        // happens before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // 570425345：支持微信支付所需的最低版本
        boolean wxInstalled = api.getWXAppSupportAPI() >= 570425345;
        // The version check gates the send: a missing or older client gets a toast and no request.
        if (wxInstalled) {
            // Each PayReq field is copied unchanged from the server response, with packageValue
            // taken from wepaypackage. extData is a fixed string.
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
            view.showToast("使用的微信版本不支持或未安装微信");
        }

    }

    /**
     * 拉起微众支付
     *
     * @param wePayBean 微众支付参数
     */
    private void launchWePay(WePayBean wePayBean) {
        // The bundle keys differ from the JSON names: sign is stored as signature and appId as
        // app_id.
        Bundle bundle = new Bundle();
        bundle.putString("nonce", wePayBean.getNonce());
        bundle.putString("app_id", wePayBean.getAppId());
        bundle.putString("signature", wePayBean.getSign());
        bundle.putString("user_id", wePayBean.getUserId());
        bundle.putString("order_no", wePayBean.getOrderNo());
        // SDK logging is switched on before every launch. Nothing here receives the launched
        // screen's result.
        WePayAppSdk.getInstance().setWePayLogConfig(activity, true);
        WePayAppSdk.getInstance().launchWepayActivity(activity, bundle);
    }

    @Override
    public void queryPayResult() {
        // Each call, including every poll, shows loading again. Only status 1, status 2 or an
        // error hide it.
        view.showLoading();
        ApiClient.INSTANCE.getService().getPayInfo(payId)
                .enqueue(new ApiCallback<SuccessfulTradeEntity>() {
                    @Override
                    protected void onSuccess(SuccessfulTradeEntity result, PageInfo pageInfo) {
                        // A null result or status, or any status other than 1, 2 or 3, ends here
                        // without touching the view.
                        if (result != null && result.getStatus() != null) {
                            switch (result.getStatus()) {
                                case "1":
                                    //充值成功
                                    AppApplication.getInstance().getLoginEntity().setExpendableMoney(result.getCurrentMoney());
                                    // The balance in the shared login entity is updated before the
                                    // result is posted on EventBus and attached to the view.
                                    EventBus.getDefault().post(result);
                                    view.hideLoading();
                                    view.attachView(result);
                                    break;
                                case "2":
                                    //充值失败
                                    view.showToast(result.getStatusCn());
                                    view.hideLoading();
                                    break;
                                case "3":
                                    // Status "3" queries again after a short pause, until the
                                    // server reports a final status.
                                    queryPayResultLater();
                                    //充值中
                                    break;
                                default:
                                    break;
                            }
                        }

                    }

                    @Override
                    protected void onError(String message) {
                        view.hideLoading();
                        view.showToast(message);
                    }
                });

    }

    /**
     * 充值中：稍后再查询一次支付结果
     */
    private void queryPayResultLater() {
        // The Runnable runs on the handler's thread after QUERY_INTERVAL_MS. For example, three
        // "3" replies in a row cause three further queries, each starting 2000 ms after the
        // previous reply.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Polling stops once the Activity is finishing, so no new query is sent while it
                // closes.
                if (activity.isFinishing()) {
                    return;
                }
                queryPayResult();
            }
        }, QUERY_INTERVAL_MS);
    }

    @Override
    public void loadOrderInfo(String serialNumber) {
        // Here loading is hidden in onFinish rather than in each branch, unlike the status
        // queries.
        view.showLoading();
        // The serial number goes straight to payByAccount, and the returned trade is shown without
        // checking its status.
        ApiClient.INSTANCE.getService().payByAccount(serialNumber)
                .enqueue(new ApiCallback<SuccessfulTradeEntity>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(SuccessfulTradeEntity result, PageInfo pageInfo) {
                        view.attachView(result);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });

    }

    @Override
    public void openPaySuccess(String serialNumber, int payMethod) {
        Intent intent = new Intent(activity, PaySesccesActivity.class);
        // Appending "" turns the id into a string; a null id becomes the text null.
        intent.putExtra("payId", serialNumber + "");
        intent.putExtra("payURL", "api/icbc/appToWeb");
        // The channel is passed as the int the caller gave, untouched.
        intent.putExtra("payChannel", payMethod);
        activity.startActivity(intent);
    }


    @Override
    public void requestWxPay(String payId) {
        view.showLoading();
        // The id is stored before the call so that a later queryPayResult polls this payment.
        this.payId = payId;
        // The callback type shows this endpoint returns the WeChat parameters as a WxPayBean.
        ApiClient.INSTANCE.getService().prepareWePay(payId)
                .enqueue(new ApiCallback<WxPayBean>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(WxPayBean result, PageInfo pageInfo) {
                        // The WeChat client is only opened after the parameters arrive, so a
                        // server error never reaches the SDK.
                        launchWxPay(result);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });

    }

    @Override
    public void requestAliPay(String payId) {
        view.showLoading();
        // Stored first for the same reason as in requestWxPay: the 9000 branch of the handler
        // queries with this id.
        this.payId = payId;
        ApiClient.INSTANCE.getService().payByAlipay(payId)
                .enqueue(new ApiCallback<String>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(String result, PageInfo pageInfo) {
                        // The response string is the order info, passed unchanged to payV2 on a
                        // background thread.
                        startAliPay(result);
                    }
                });
    }

    @Override
    public void requestWePay(String payId) {
        view.showLoading();
        // Stored so that polling after the WeBank screen can find this payment.
        this.payId = payId;
        ApiClient.INSTANCE.getService().payByWeiBank(payId)
                .enqueue(new ApiCallback<WePayBean>() {
                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(WePayBean result, PageInfo pageInfo) {
                        // The parsed bean is turned into a Bundle and the WeBank screen is
                        // launched from the current Activity.
                        launchWePay(result);
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

    @Override
    public void queryPayResultById(String payId){
        // Works like queryPayResult but for an explicit id. A null result or status returns before
        // any view call.
        view.showLoading();
        // 充值中时 queryPayResult() 按此 payId 继续查询
        this.payId = payId;
        ApiClient.INSTANCE.getService().getPayInfo(payId)
                .enqueue(new ApiCallback<SuccessfulTradeEntity>() {
                    @Override
                    protected void onSuccess(SuccessfulTradeEntity result, PageInfo pageInfo) {
                        // A null result or null status returns here, before any balance or view
                        // change.
                        if (result == null || result.getStatus() == null) {
                            return;
                        }
                        switch (result.getStatus()) {
                            case "1":
                                //充值成功
                                AppApplication.getInstance().getLoginEntity().setExpendableMoney(result.getCurrentMoney());
                                EventBus.getDefault().post(result);
                                view.hideLoading();
                                view.attachView(result);
                                break;
                            case "2":
                                //充值失败
                                view.showToast(result.getStatusCn());
                                view.hideLoading();
                                break;
                            case "3":
                                // queryPayResult() keeps polling with the payId stored above,
                                // after a short pause.
                                queryPayResultLater();
                                //充值中
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        // Errors hide loading first and then show the message, matching the error
                        // path of queryPayResult.
                        view.hideLoading();
                        view.showToast(message);
                    }
                });
    }
}
