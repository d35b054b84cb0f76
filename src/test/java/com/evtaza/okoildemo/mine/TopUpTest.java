/*
 * Drives the balance top-up screen under Robolectric against a stub server that each test starts
 * before it runs and stops after. One test signs in an account with no ID number on record and
 * submits an amount. It then follows the real-name dialog to the verification form and checks both
 * the masked name shown and the ID number the server now holds. The other test gives the account
 * an ID number first, tries the amount limit and then each payment channel in turn, and checks
 * that the balance stays at 500.00.
 */
package com.evtaza.okoildemo.mine;

import android.content.Intent;
import android.view.KeyEvent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.main.MainActivity;
import com.evtaza.okoildemo.mine.setting.RealNameActivity;
import com.evtaza.okoildemo.mine.setting.RealNameSuccessActivity;
import com.evtaza.okoildemo.mine.view.TopUpActivity;
import com.webank.mbank.wepay.ui.WePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance top-up (TopUpActivity), which the server allows only to verified accounts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopUpTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = Host.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Opens a fresh top-up screen for the account already signed in; both tests call it only after
     * Host.signIn.
     */
    private static TopUpActivity openTopUp() throws Exception {
        return Host.open(new Intent(RuntimeEnvironment.getApplication(), TopUpActivity.class));
    }

    /** J18: an unverified top-up gets 410; the app asks for the real name, which the server then holds. */
    @Test
    public void unverifiedTopUpLeadsThroughRealNameVerification() throws Exception {
        // The home screen is opened before sign-in, and the real-name dialog started later is read
        // through this screen's shadow.
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        // Drains every start recorded so far, so the peek below and Host.next(main) find the
        // real-name dialog rather than a screen the home screen opened earlier.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the home screen opened before; not part of this job
        }
        TopUpActivity topUp = openTopUp();
        Screens.type(topUp, R.id.et_amount, "100");
        Host.tap(topUp, "立即充值");
        Host.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        RealNameDialogActivity dialog = Host.next(main);
        Host.tap(dialog, "去认证");
        RealNameActivity realName = Host.next(dialog);
        Screens.type(realName, R.id.edit_user_name, "张三");
        Screens.type(realName, R.id.edit_user_carId, "11010519491231002X");
        Host.tap(realName, "提交认证");
        Host.settle(realName::isFinishing);
        RealNameSuccessActivity success = Host.next(realName);
        // The result page masks the name to its first character and an asterisk; the full list of
        // visible texts is the failure message.
        assertTrue(Host.visibleTexts(success).toString(), Host.visibleTexts(success).contains("张*"));
        // The server stored the ID number typed into the form on the account.
        assertEquals("11010519491231002X", server.account("13800000000").get("idcard").getAsString());
    }

    /** J26: a verified top-up creates the order; WeChat, Alipay and WeBank end unpaid and say so. */
    @Test
    public void topUpByWeChatOrAlipayEndsUnpaid() throws Exception {
        // The ID number stored on the server lets this top-up past the real-name check.
        server.account("13800000000").addProperty("idcard", "11010519491231002X");
        Host.signIn("13800000000", "123456");
        TopUpActivity topUp = openTopUp();
        assertEquals("本次最多可充值4500.00元", ((android.widget.TextView) topUp.findViewById(R.id.et_amount)).getHint().toString());
        Screens.type(topUp, R.id.et_amount, "4600");
        Host.tap(topUp, "立即充值");
        // 4600 is above the 4500.00 shown in the hint, so the app answers with a toast asking for
        // a new amount.
        assertEquals("您本次最多可充值4500.00元, 请重新输入", Screens.toast());

        Screens.type(topUp, R.id.et_amount, "200");
        Host.tap(topUp, "立即充值");
        // 200 is within the limit, and the toast shows that the channel in use is WeChat, whose
        // SDK finds no app.
        Host.settle(() -> "使用的微信版本不支持或未安装微信".equals(Screens.toast()));
        assertEquals("使用的微信版本不支持或未安装微信", Screens.toast());

        topUp.findViewById(R.id.rb_ali_pay).performClick();
        Host.tap(topUp, "立即充值");
        // Waits until the toast differs from the WeChat one, so the Alipay outcome is read and not
        // the stale message.
        Host.settle(() -> !"使用的微信版本不支持或未安装微信".equals(Screens.toast()));
        assertEquals("用户取消", Screens.toast());
        topUp.findViewById(R.id.rb_quick_pay).performClick();
        Host.tap(topUp, "立即充值");
        Host.settle(() -> shadowOf(topUp).peekNextStartedActivityForResult() != null);
        Intent weBankPay = shadowOf(topUp).getNextStartedActivityForResult().intent;
        WePayActivity weBank = Host.open(weBankPay);
        // Back on the bank screen sets its cancelled result; Robolectric does not deliver it, so
        // the next line hands it to the top-up screen.
        weBank.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(topUp).receiveResult(weBankPay, shadowOf(weBank).getResultCode(), shadowOf(weBank).getResultIntent());
        assertEquals("交易取消", Screens.toast());
        assertFalse(topUp.isFinishing());
        // No channel took money, so the balance stays at its starting 500.00.
        assertEquals(500.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
    }
}
