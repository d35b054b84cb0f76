/*
 * Collects the OTP, CVN2 and expiry date for a card payment and submits it. Order and payer
 * details arrive as intent extras. The card type decides whether the credit-card rows show.
 * Sending an OTP goes through OtpPresenter, and paying goes through PaymentPresenter; both report
 * back through the OtpView and PaymentView callbacks. Payment outcomes wait LOADING_TIME_DEFAULT
 * with the loading dialog up, then go to finishWithResult. That method either returns the outcome
 * to the caller in an intent and finishes, or shows a toast and keeps the screen open.
 */
package com.webank.mbank.wepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.wepay.R;
import com.webank.mbank.wepay.view.OtpView;
import com.webank.mbank.wepay.view.PaymentView;
import com.webank.mbank.wepay.presenter.OtpPresenter;
import com.webank.mbank.wepay.presenter.PaymentPresenter;
import com.webank.mbank.wepay.receiver.SmsReceiver;
import com.webank.mbank.wepay.service.IPaymentService;
import com.webank.mbank.wepay.utils.ConstantUtils;
import com.webank.mbank.wepay.utils.CountDownButtonHelper;
import com.webank.mbank.wepay.utils.WePayLogger;
import com.webank.mbank.wepay.utils.WePayToast;

/**
 * Wepay OTP
 **/
public class WePayOtpActivity extends AppCompatActivity implements View.OnClickListener, OtpView, PaymentView {
    private Button sendOtpButton;
    private Button okButton;
    private OtpPresenter otpPresenter;
    private PaymentPresenter paymentPresenter;
    private SmsReceiver messageReceiver;
    private CountDownButtonHelper countDownButtonHelper;

    private LinearLayout cvn2LinearLayout;
    private LinearLayout periodValidLinearLayout;
    private View divideLine0;
    private View divideLine1;

    private LoadingDialog loadingDialog;

    private String cardType;
    private String idType;
    private String idNo;
    private String payerName;
    private String orderNo;
    private String cardNo;

    /**
     * Posts to a Handler created on the calling thread. After 2000 ms it hides the loading dialog
     * opened by the OK click, then applies finishWithResult as a non-back outcome.
     */
    private void finishWithDelaying(final boolean result, final String retCode, final String retMsg) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                finishWithResult(result, retCode, retMsg, false);
            }
        }, ConstantUtils.LOADING_TIME_DEFAULT);
    }

    /**
     * The screen closes only on a successful result with retCode "0", or on a back action. Any
     * other outcome only shows retMsg, so the user can retry. For example, onPaymentFailed passes
     * result false with code "1", which shows the reason and leaves the screen open.
     */
    private void finishWithResult(boolean result, String retCode, String retMsg, boolean isBackClicked) {
        if ((result && "0".equals(retCode)) || isBackClicked) {
            // The caller reads the outcome from these three extras under the ConstantUtils keys.
            Intent resultIntent = new Intent();
            resultIntent.putExtra(ConstantUtils.SUBMIT_RESULT, result);
            resultIntent.putExtra(ConstantUtils.RET_CODE, retCode);
            resultIntent.putExtra(ConstantUtils.RET_MSG, retMsg);
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        } else {
            WePayToast.show(this, retMsg);
        }
    }

    /**
     * The listener only logs that a message arrived; the message text is not used.
     */
    private void initMessageReceiver() {
        messageReceiver = new SmsReceiver();
        messageReceiver.setListener(new SmsReceiver.SmsListener() {
            @Override
            public void onSms(String message) {
                WePayLogger.v("WePayOtpActivity", "OnReceived message");
            }
        });
    }

    private void initViews() {
        // All extras are read inside one try. If the intent has no extras, getExtras returns null
        // and the exception is caught, so the remaining fields stay null.
        try {
            orderNo = getIntent().getExtras().getString(ConstantUtils.ORDER_NO);
            cardType = getIntent().getExtras().getString(ConstantUtils.CARD_TYPE);
            cardNo = getIntent().getExtras().getString(ConstantUtils.CARD_NO);
            idType = getIntent().getExtras().getString(ConstantUtils.ID_TYPE);
            idNo = getIntent().getExtras().getString(ConstantUtils.ID_NO);
            payerName = getIntent().getExtras().getString(ConstantUtils.PAYER_NAME);
            WePayLogger.v("WePayOtpActivity", "initUI orderNo=" + orderNo);
            WePayLogger.v("WePayOtpActivity", "initUI cardType=" + cardType);
            WePayLogger.v("WePayOtpActivity", "initUI idType=" + idType);
        } catch (Exception e) {
            e.printStackTrace();
        }

        cvn2LinearLayout = (LinearLayout) findViewById(R.id.wepay_cw2_ll);
        divideLine0 = findViewById(R.id.wepay_otp_divide_line0);
        periodValidLinearLayout = (LinearLayout) findViewById(R.id.wepay_period_valid_ll);
        divideLine1 = findViewById(R.id.wepay_otp_divide_line1);
        // Card type "01" hides the CVN2 and expiry rows and their dividers, and "02" shows them.
        // Any other value, including null, leaves the layout's own visibility.
        if (ConstantUtils.CARD_DEDIT.equalsIgnoreCase(cardType)) {
            cvn2LinearLayout.setVisibility(View.GONE);
            divideLine0.setVisibility(View.GONE);
            periodValidLinearLayout.setVisibility(View.GONE);
            divideLine1.setVisibility(View.GONE);
        } else if (ConstantUtils.CARD_CREDIT.equalsIgnoreCase(cardType)) {
            cvn2LinearLayout.setVisibility(View.VISIBLE);
            divideLine0.setVisibility(View.VISIBLE);
            periodValidLinearLayout.setVisibility(View.VISIBLE);
            divideLine1.setVisibility(View.VISIBLE);
        }
        sendOtpButton = (Button) findViewById(R.id.wepay_sendotp);
        sendOtpButton.setOnClickListener(this);
        okButton = (Button) findViewById(R.id.wepay_ok);
        okButton.setOnClickListener(this);
        // Created once and reused for every submission. A touch outside cannot dismiss it while a
        // payment is pending.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The top back image reports a cancellation with RET_CODE_FAIL and FAIL_REASON_BACK. Because
     * isBackClicked is true, it always finishes.
     */
    private void initCancelButton() {
        ImageView backButton = (ImageView) findViewById(R.id.wepay_upIb);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult(false, ConstantUtils.RET_CODE_FAIL, ConstantUtils.FAIL_REASON_BACK, true);
            }
        });
    }


    @Override
    public void onOtpSuccess() {
        WePayLogger.v("WePayOtpActivity", "sendOtpSuccess");
        sendOtpButton.setEnabled(false);
        // Counts down TOTAL_TIME_COUNT (60) seconds in 1-second steps on the send button. The
        // helper rewrites the label and restores the send_otp text when it ends.
        countDownButtonHelper = new CountDownButtonHelper(sendOtpButton, getString(R.string.wepay_send_otp), ConstantUtils.TOTAL_TIME_COUNT, 1);
        countDownButtonHelper.setFinishListener(new CountDownButtonHelper.FinishListener() {
            @Override
            public void onCountDownFinished() {
                sendOtpButton.setEnabled(true);
            }
        });
        countDownButtonHelper.startCountDown();
    }

    @Override
    public void onPaymentSuccess(IPaymentService.Rsp rsp) {
        WePayLogger.v("WePayOtpActivity", "paymentSubmitSuccess ");
        finishWithDelaying(true, rsp.getRetCode(), rsp.getRetMsg());
    }

    @Override
    public void onOtpFailed(String reason) {
        WePayLogger.v("WePayOtpActivity", "sendOtpFail " + reason);
        // Re-enabled so the user can request another OTP after a failed one.
        sendOtpButton.setEnabled(true);
        WePayToast.show(this, reason);
    }

    @Override
    public void onPaymentFailed(String reason) {
        WePayLogger.v("WePayOtpActivity", "paymentSubmitFail " + reason);
        // Code "1" with result false makes finishWithResult show the reason instead of closing.
        finishWithDelaying(false, "1", reason);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wepay_sendotp) {
            // The button is disabled before the request, so repeated taps don't send twice. It is
            // re-enabled by onOtpFailed, or by the countdown finishing after onOtpSuccess.
            if (sendOtpButton.isEnabled()) {
                sendOtpButton.setEnabled(false);
                EditText phoneEdit = (EditText) findViewById(R.id.wepay_phoneInfo_phone_no);
                otpPresenter.verifyOtp(orderNo, phoneEdit.getText().toString());
            }
        } else if (id == R.id.wepay_ok) {
            // Stays up until finishWithDelaying dismisses it after the presenter reports.
            loadingDialog.show();
            IPaymentService.SubmitReq req = new IPaymentService.SubmitReq();
            // The CVN2 and expiry fields are read even when their rows are hidden for a debit
            // card, so the request gets whatever text they hold.
            req.setCvn2(((EditText) findViewById(R.id.wepay_cw2)).getText().toString());
            req.setExpiryDate(((EditText) findViewById(R.id.wepay_period_valid)).getText().toString());
            req.setOtp(((EditText) findViewById(R.id.wepay_phoneInfo_otp_no)).getText().toString());
            req.setOrderNo(orderNo);
            req.setPayerAcct(cardNo);
            req.setIdType(idType);
            req.setIdNo(idNo);
            req.setPayerName(payerName);
            req.setWebankAppId(GlobalDataStorage.gDefault.get().getApp_id());
            paymentPresenter.submitPayment(req);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wepay_otp);
        // The view setup runs before the presenters attach, because the callbacks use
        // sendOtpButton and loadingDialog, which initViews assigns.
        initCancelButton();
        initViews();
        initMessageReceiver();
        otpPresenter = new OtpPresenter();
        otpPresenter.attachView(this);
        paymentPresenter = new PaymentPresenter();
        paymentPresenter.attachView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The loading dialog is dismissed first so it is not left showing. The back key then
            // reports the same cancellation as the back image.
            loadingDialog.dismiss();
            finishWithResult(false, ConstantUtils.RET_CODE_FAIL, ConstantUtils.FAIL_REASON_BACK, true);
        }
        return super.onKeyDown(keyCode, event);
    }

}
