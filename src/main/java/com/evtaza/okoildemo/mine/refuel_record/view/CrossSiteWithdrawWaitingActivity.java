/*
 * Waiting screen that submits the withdrawal as soon as it is shown and runs a ten-second
 * on-screen countdown while the request is in flight. initView builds the presenter around the
 * entity from the intent, starts the request and posts the first tick. Each tick lowers countdown
 * and redraws the two digit views. onWithdrawFinished does not read the model's result: it sets
 * status from timing alone, marking failed if at least one tick has already run and success if
 * none has. A failed status opens the result page at once and a success status opens it on the
 * next tick. Either way, the result page reads the real outcome from the shared entity.
 */
package com.evtaza.okoildemo.mine.refuel_record.view;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Message;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.PayWay;
import com.evtaza.okoildemo.databinding.CrossSiteWithdrawWaitingBinding;
import com.evtaza.okoildemo.mine.refuel_record.presenter.CrossSiteWithdrawPresenter;
import com.evtaza.okoildemo.mine.refuel_record.presenter.CrossSiteWithdrawPresenterImpl;
import com.evtaza.okoildemo.refuel.entity.CrossSiteWithdrawEntity;

public class CrossSiteWithdrawWaitingActivity extends BaseActivity
        implements CrossSiteWithdrawView {

    /**
     * Seconds left; set to 10 in initView and lowered only by the handler, so a value below 10
     * means at least one tick has fired.
     */
    private int countdown;
    private final String statusPending = "00";
    private final String statusSuccess = "01";
    private final String statusFailed = "02";
    /**
     * Compared by equals against the three constants; set to pending in initView.
     */
    private String status;

    private CrossSiteWithdrawPresenter presenter;
    private CrossSiteWithdrawWaitingBinding binding;

    /**
     * Both callers run after the request's callback, so the entity passed on already holds the
     * outcome; finish removes this screen from the back stack.
     */
    private void openResultPage() {
        openActivityWithSerializable(CrossSiteWithdrawCompletedActivity.class, presenter.getModel());
        finish();
    }

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cross_site_withdraw_waiting);
        setActionBarTitle("转账中");
        presenter = new CrossSiteWithdrawPresenterImpl(this, (CrossSiteWithdrawEntity)
                getExtraSerializable());
        presenter.submitWithdraw();
        String payName = ((CrossSiteWithdrawEntity) getExtraSerializable()).getPayChannel().equals
                (PayWay.Way_06.getCode()) ? "支付宝" : "微信";
        binding.tvSummary.setText("正在转账到" + payName + "，请耐心等待...");
        status = statusPending;
        // The display is split into a tens digit and a ones digit, so 10 is drawn as "1" and "0".
        countdown = 10;
        binding.tvTens.setText("1");
        binding.tvOnes.setText("0");
        // The message code is not checked; any message runs one tick.
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
    }

    /**
     * Built with the field initialisers, before initView; it reads binding only when a tick runs,
     * by which time initView has set it.
     */
    private Handler countdownHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            countdown--;
            // The tens digit is forced to 0 from the first tick on, which fits because countdown
            // starts at 10, e.g. 10 becomes 9 and is drawn as "0" "9".
            binding.tvTens.setText("0");
            binding.tvOnes.setText(String.valueOf(countdown % 10));
            // Success leaves on this tick. Failed stops the ticks without acting, because
            // onWithdrawFinished has already navigated.
            if (status.equals(statusSuccess))
                openResultPage();
            else if (status.equals(statusFailed))
                ;
            else if (countdown > 0)
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    public void onWithdrawFinished() {
        // E.g. a reply three seconds in finds countdown at 7 and counts as failed, while a reply
        // before the first tick finds 10 and counts as success.
        if (countdown < 10)
            status = statusFailed;
        else
            status = statusSuccess;
        // Only the failed case navigates here; success waits for the next handler tick to call
        // openResultPage.
        if (status.equals(statusFailed)) {
            openResultPage();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops pending ticks so none runs against a destroyed activity, including after
        // openResultPage has called finish.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
