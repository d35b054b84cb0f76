/*
 * Pays for a gift card with a WeBank card under Robolectric and follows the bank library's screens
 * until the stub server logs the order as unpaid, then backs out. Setup starts the server, sets
 * the wepay.endpoint system property to the server's base URL and signs in. Teardown clears that
 * property and stops the server. Robolectric only records the screens the app starts, so each bank
 * screen is opened by hand from its intent, and its result is handed back with receiveResult.
 * smsCode reads the one-time code from the server's log.
 */
package com.evtaza.okoildemo.pay;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.demo.BuyGIftCardActivity;
import com.webank.mbank.wepay.ui.WePayActivity;
import com.webank.mbank.wepay.ui.WePayOtpActivity;
import com.webank.mbank.wepay.ui.WePayProtocolActivity;
import com.webank.mbank.wepay.utils.ConstantUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J45: a gift card paid by WeBank card (PayPresenterImpl.requestWePay → WePayAppSdk); the bank does not take the money. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeBankPayTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        System.setProperty("wepay.endpoint", server.baseUrl());
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        System.clearProperty("wepay.endpoint");
        server.stop();
    }

    /**
     * Reads the text view with the bank library's text id inside the latest toast's view; if no
     * toast has been shown, this throws.
     */
    private static String toastText() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(com.webank.mbank.wepay.R.id.text);
        return text.getText().toString();
    }

    @Test
    public void cardPaymentEndsUnpaid() throws Exception {
        final BuyGIftCardActivity buy = Host.open(new Intent(RuntimeEnvironment.getApplication(), BuyGIftCardActivity.class));
        Host.settle(() -> Host.find(buy, "100元") != null);
        // Picks one 100-yuan card, so the bank screen below shows ¥100.00.
        Host.tap(buy, "100元");
        ((EditText) buy.findViewById(R.id.et_amount)).setText("1");
        ((RadioButton) buy.findViewById(R.id.rb_quick_pay)).setChecked(true);
        buy.findViewById(R.id.button_submit).performClick();
        // Answers yes to the purchase dialog's prompt, which leads to the start of the bank
        // screen.
        Host.tap(ShadowDialog.getLatestDialog(), "是");
        Host.settle(() -> shadowOf(buy).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult bank = shadowOf(buy).getNextStartedActivityForResult();
        // The app starts the bank screen with request code 10001.
        assertEquals(10001, bank.requestCode);
        final WePayActivity wePay = Host.open(bank.intent);
        Host.settle(() -> Host.visibleTexts(wePay).contains("¥100.00"));
        assertTrue(Host.visibleTexts(wePay).contains("OK加油"));

        wePay.findViewById(R.id.wepay_cardInfo_cardlist).performClick();
        Host.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The card list dialog names the supported banks, and its confirm button closes it.
        assertTrue(Host.find(ShadowDialog.getLatestDialog(), "工商银行、建设银行、招商银行") != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.wepay_confirm).performClick();
        wePay.findViewById(R.id.wepay_protocol).performClick();
        // The protocol link starts the protocol page; the test checks only which page that is.
        assertEquals(WePayProtocolActivity.class.getName(), shadowOf(wePay).getNextStartedActivity().getComponent().getClassName());

        ((EditText) wePay.findViewById(R.id.wepay_cardInfo_user)).setText("张三");
        ((TextView) wePay.findViewById(R.id.wepay_cardInfo_id_no)).setText("440301199001011234");
        ((EditText) wePay.findViewById(R.id.wepay_cardInfo_id_card_no)).setText("6222020200112233445");
        ((CheckBox) wePay.findViewById(R.id.wepay_protocol_check)).setChecked(true);
        wePay.findViewById(R.id.wepay_next).performClick();
        // The protocol page's start stays on record too, so wait for the OTP screen's request code.
        Host.settle(() -> shadowOf(wePay).peekNextStartedActivityForResult() != null
                && shadowOf(wePay).peekNextStartedActivityForResult().requestCode == ConstantUtils.REQUEST_CODE_SUBMIT_INNER);

        ShadowActivity.IntentForResult otpStart = shadowOf(wePay).getNextStartedActivityForResult();
        final WePayOtpActivity otp = Host.open(otpStart.intent);
        ((EditText) otp.findViewById(R.id.wepay_phoneInfo_phone_no)).setText("13800000000");
        otp.findViewById(R.id.wepay_sendotp).performClick();
        // The send button turns disabled once the code is sent, and the code shows up in the
        // server log; both must hold before the code is typed.
        Host.settle(() -> !otp.findViewById(R.id.wepay_sendotp).isEnabled() && smsCode() != null);
        ((EditText) otp.findViewById(R.id.wepay_phoneInfo_otp_no)).setText(smsCode());
        otp.findViewById(R.id.wepay_ok).performClick();
        // Waits for the server's log line saying this order, found by the bank intent's order_no
        // extra, was not paid.
        Host.settle(() -> server.log().contains("wepay " + bank.intent.getStringExtra("order_no") + " not paid"));
        // Runs main-thread work due within the next three seconds, so the toast about the unpaid
        // order is up before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("银行未完成扣款，订单未支付", toastText());
        // The code screen stays open after the failure, so the user can still back out.
        assertFalse(otp.isFinishing());

        // the user gives up: back from the code screen, then from the card screen, to the gift cards
        otp.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The code screen's back result goes to the card screen, and that screen's own back press
        // then finishes it.
        shadowOf(wePay).receiveResult(otpStart.intent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        wePay.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(wePay.isFinishing());
        // Handing the card screen's result to the gift card screen makes the app show a
        // cancelled-transaction toast, and the balance stays at 500.00.
        shadowOf(buy).receiveResult(bank.intent, shadowOf(wePay).getResultCode(), shadowOf(wePay).getResultIntent());
        assertEquals("交易取消", ShadowToast.getTextOfLatestToast());
        assertEquals(500.00, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
    }

    /**
     * Returns the last space-separated word of the first log line that starts with the code prefix
     * for this phone; for example, a line ending in " 4821" gives "4821". It returns null until
     * such a line exists, which keeps the wait at the send step going.
     */
    private String smsCode() {
        for (String line : server.log()) {
            if (line.startsWith("wepay otp 13800000000 ")) {
                return line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return null;
    }
}
