/*
 * Withdraws 100 from a real-name verified account under Robolectric against a stub server, then
 * checks the result page, the server balance and the withdraw history screen. Setup starts the
 * server, stores a name and an ID number on the account and signs in, and teardown stops the
 * server.
 */
package com.evtaza.okoildemo.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.view.WithdrawHistoryActivity;
import com.evtaza.okoildemo.mine.withdraw.view.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J27: withdraw to the bank card, the result page and the withdraw history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        // a real-name verified account: withdrawing asks for it
        server.account("13800000000").addProperty("realName", "张三");
        server.account("13800000000").addProperty("idcard", "330106199001011234");
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void withdrawLowersTheBalanceAndAddsAHistoryRow() throws Exception {
        final WithdrawActivity withdraw = Host.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        // Waits for the bound card's bank name to load before any amount is typed.
        Host.settle(() -> Host.visibleTexts(withdraw).contains("招商银行"));
        assertTrue(Host.visibleTexts(withdraw).toString(), Host.visibleTexts(withdraw).contains("招商银行"));

        ((TextView) withdraw.findViewById(R.id.et_amount)).setText("100");
        withdraw.findViewById(R.id.btn_withdraw).performClick();
        // Submitting finishes the withdraw screen and starts the result page that is read next.
        Host.settle(withdraw::isFinishing);
        Activity result = Host.next(withdraw);
        assertTrue(Host.visibleTexts(result).toString(), Host.visibleTexts(result).contains("¥100.00"));
        // The result page shows the card's bank with its last four digits.
        assertTrue(Host.visibleTexts(result).contains("招商银行(尾号5674)"));
        // The balance falls from 500.00 to 400.00, the 100 withdrawn.
        assertEquals(400.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);

        // The first withdraw screen has finished, so a new one is opened to reach the history
        // link.
        final WithdrawActivity again = Host.open(new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class));
        again.findViewById(R.id.tv_schedule).performClick();
        final Activity history = Host.next(again);
        assertEquals(WithdrawHistoryActivity.class, history.getClass());
        // The history row shows -98.00, not the 100 entered; the test waits on that text and then
        // checks the in-progress status.
        Host.settle(() -> Host.visibleTexts(history).contains("-98.00"));
        assertTrue(Host.visibleTexts(history).toString(), Host.visibleTexts(history).contains("提现中"));
    }
}
