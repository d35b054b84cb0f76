/*
 * Drives a pay screen that fetches a QR-code order, polls the server every 3000 ms while the order
 * or withdraw record is still pending, and binds an Alipay auth code to the account. Each answer
 * to loadPayInfo bumps round. Every poll loop carries the round it began in and stops once a newer
 * answer has arrived. stopPolling sets a flag that stops further rescheduling. Authorization runs
 * the SDK call on a worker thread and passes the result to a Handler. That Handler extracts
 * auth_code and calls bindAlipay, and a successful bind asks the view to restart payment polling.
 */
package com.evtaza.okoildemo.refuel.presenter;

import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.AuthTask;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.product_detail.model.SingleProductFeed;
import com.evtaza.okoildemo.refuel.view.RefuelPayView;
import com.evtaza.okoildemo.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

public class AlipayPollPresenter implements AlipayPollContract {
    private RefuelPayView view;

    private String orderId;
    /**
     * Set by stopPolling and cleared only when loadPayInfo gets a non-null answer. While it is
     * true, no poll callback schedules another request, but a request already sent still reports
     * back.
     */
    private boolean stopped;
    /**
     * Counts the QR-code answers of loadPayInfo, which runs on every resume; a poll loop goes on
     * only while its round is the current one, so one loop runs at a time.
     */
    private int round;

    /**
     * Milliseconds from a poll answer to the next request, so with request time added a loop asks
     * every 3 s or more.
     */
    private final int pollDelay = 3000;
    /**
     * Built in the instance initializer with no explicit Looper, so the presenter must be created
     * on a thread that has one. Authorization results reach the view through it from the worker
     * thread.
     */
    private Handler handler;

    {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // msg.what holds the parsed resultStatus, and msg.obj holds the result string for
                // 9000 or the memo otherwise, as packed in authAlipay.
                switch (msg.what) {
                    // Status 6001 shows the memo, hides loading and closes the screen.
                    case 6001:
                        view.showToast(msg.obj.toString());
                        view.hideLoading();
                        view.finish();
                        break;
                    case 9000:
                        // The result is split into key=value pairs on "&", and the first pair
                        // whose text contains auth_code supplies the value after its first "=".
                        // For example, "success=true&auth_code=X1" binds X1. If no pair matches,
                        // nothing is bound and nothing is shown.
                        String[] resultArray = msg.obj.toString().split("&");
                        for (String result : resultArray) {
                            if (result.contains("auth_code")) {
                                String authCode = result.split("=")[1];
                                bindAlipay(null, null, authCode, "");
                                break;
                            }
                        }
                        break;
                    default:
                        view.showToast(msg.obj.toString());
                        view.hideLoading();
                        break;

                }
                // With a Handler.Callback, returning false lets the Handler's own handleMessage
                // run, and a plain Handler's version does nothing.
                return false;
            }
        });
    }

    /**
     * Sends channel "06" with the auth code as alipayId; the only caller passes appOpenid and
     * unionId as null and the nickname as empty. On success the id is stored on the login entity
     * and the view restarts payment polling.
     */
    private void bindAlipay(final String appOpenid, String unionId, final String alipayId, String nickname) {
        view.showLoading();
        ApiClient.INSTANCE.getService().setWithdrawAuthInfo("06", appOpenid, nickname, alipayId, unionId)
                .enqueue(new ApiCallback<String>() {

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        AppApplication.getInstance().getLoginEntity().setAlipayId(alipayId);
                        view.restartPaymentPolling();
                    }

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

    /**
     * authV2 blocks, so it runs on a new thread. Its map becomes a Message whose what is
     * resultStatus parsed as an int and whose obj is result for 9000 or memo otherwise, and the
     * Message is handed to handler for the looper thread.
     */
    private void authAlipay(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(view.getCurrentActivity());
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = Integer.parseInt(result.get("resultStatus"));
                msg.obj = msg.what == 9000 ? result.get("result") : result.get("memo");

                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public AlipayPollPresenter(RefuelPayView view) {
        this.view = view;
    }

    @Override
    public void loadPayInfo() {
        view.showLoading();
        // Source and platform are fixed, and every other argument is an empty string.
        ApiClient.INSTANCE.getService().getOrderQrCode("Refuel", "Android", "", "", "", "", "")
                .enqueue(new ApiCallback<SingleProductFeed>() {
                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(SingleProductFeed data, PageInfo pageInfo) {
                        // A null answer leaves round, orderId and stopped unchanged, so loops from
                        // earlier answers keep running.
                        if (data != null) {
                            // A new answer starts a new round; the loops of earlier rounds stop.
                            round++;
                            orderId = data.getQrcodeId();
                            view.showOrder(data);
                            // Clearing the flag lets the view start a new loop after an earlier
                            // stopPolling; it starts no polling itself.
                            stopped = false;
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * Starts a loop tied to the current round, so a later loadPayInfo answer ends it at its next
     * step.
     */
    @Override
    public void pollOrderStatus(final String orderId) {
        pollOrderStatus(orderId, round);
    }

    /**
     * Each step checks its round before any request. A retry captured in round 2 returns here
     * without asking once round is 3.
     */
    private void pollOrderStatus(final String orderId, final int myRound) {
        if (myRound != round) {
            return;
        }
        ApiClient.INSTANCE.getService().getOrderQrCodeResult(orderId)
                .enqueue(new ApiCallback<SuccessfulTradeEntity>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onMaintenance() {
                        // A maintenance answer is retried after pollDelay like a pending status,
                        // unless stopPolling was called.
                        if (!stopped) {
                            // new Handler() binds to the looper of the thread running this
                            // callback, so the retry runs on that thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pollOrderStatus(orderId, myRound);
                                }
                            }, pollDelay);
                        }
                    }

                    @Override
                    protected void onSuccess(SuccessfulTradeEntity data, PageInfo pageInfo) {
                        // A missing body or status counts as pending and is retried. The return
                        // keeps a null status out of the switch, where a null String would throw.
                        if (data == null || data.getStatus() == null) {
                            if (!stopped) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollOrderStatus(orderId, myRound);
                                    }
                                }, pollDelay);
                            }
                            return;
                        }
                        switch (data.getStatus()) {
                            // Status "1" stores the answer's current money as spendable, posts the
                            // entity on the default EventBus and reports the trade to the view. No
                            // retry is scheduled, so the loop ends.
                            case "1":
                                AppApplication.getInstance().getLoginEntity().setExpendableMoney(data.getCurrentMoney());
                                EventBus.getDefault().post(data);
                                view.hideLoading();
                                view.onTradeSuccess(data);
                                break;
                            // Shows the answer's text and schedules nothing, ending the loop.
                            case "2": //失败
                                view.showToast(data.getStatusCn());
                                view.hideLoading();
                                break;
                            // Only "3" and "0" reschedule, and any other status leaves the switch
                            // without a retry or a message.
                            case "3": //支付中
                            case "0": //待支付
                                if (!stopped) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            pollOrderStatus(orderId, myRound);
                                        }
                                    }, pollDelay);
                                }
                                break;
                        }
                    }


                    @Override
                    protected void onError(String message) {
                        // An error shows the message and schedules no retry, so the loop stops
                        // here.
                        view.showToast(message);
                    }
                });
    }


    /**
     * Only blocks rescheduling and leaves round as it is. A step already posted still sends one
     * request, but its answer schedules nothing more.
     */
    @Override
    public void stopPolling() {
        stopped = true;
    }

    @Override
    public void pollPaymentResult(final String orderId) {
        pollPaymentResult(orderId, round);
    }

    /**
     * Uses the same round check and retry rules as pollOrderStatus, but reads the withdraw record
     * of orderId.
     */
    private void pollPaymentResult(final String orderId, final int myRound) {
        if (myRound != round) {
            return;
        }
        ApiClient.INSTANCE.getService().getWithdrawRecord(orderId)
                .enqueue(new ApiCallback<SuccessfulTradeEntity>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    protected void onSuccess(SuccessfulTradeEntity data, PageInfo pageInfo) {
                        if (data == null || data.getStatus() == null) {
                            if (!stopped) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pollPaymentResult(orderId, myRound);
                                    }
                                }, pollDelay);
                            }
                        } else {
                            // Only "1" hides loading and opens Alipay; any other non-null status
                            // ends the loop with nothing shown.
                            switch (data.getStatus()) {
                                case "1":
                                    view.hideLoading();
                                    view.openAlipay();
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void onMaintenance() {
                        if (!stopped) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    pollPaymentResult(orderId, myRound);
                                }
                            }, pollDelay);
                        }
                    }


                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }
                });
    }

    /**
     * Fetches the auth info string and hands it to authAlipay. No loading is shown for this
     * request, and an error only shows a toast.
     */
    @Override
    public void startAlipayAuth() {
        ApiClient.INSTANCE.getService().getAlipayAuthInfo()
                .enqueue(new ApiCallback<String>() {

                    @Override
                    protected void onError(String message) {
                        view.showToast(message);
                    }

                    @Override
                    protected void onSuccess(String data, PageInfo pageInfo) {
                        authAlipay(data);
                    }
                });
    }
}
