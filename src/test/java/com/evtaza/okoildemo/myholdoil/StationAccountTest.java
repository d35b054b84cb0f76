/*
 * Opens one station account's money screen with the extras that the stored-oil card screen passes,
 * and checks its balance, station note and spending history. It then checks that the top-up button
 * starts the stored-value card screen for the same account. Setup starts a stub server and signs
 * in, and teardown stops the server.
 */
package com.evtaza.okoildemo.myholdoil;

import android.app.Activity;
import android.content.Intent;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.mine.view.StorageMoneyCardActivity;
import com.evtaza.okoildemo.myholdoil.Mymoney.MyMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J55: a station account's balance and history, and its top-up button. */
@RunWith(RobolectricTestRunner.class)
public class StationAccountTest {

    private AppServer server;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void accountHistoryAndTopUp() throws Exception {
        // as the stored-oil card screen opens it for a card's station account
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMoneyActivity.class)
                .putExtra("money", 0.0).putExtra("str", "SA102-10001");
        final Activity money = Host.open(intent);
        // Waits for a spending row as the sign that the history has loaded; the checks expect
        // 0.00, matching the money extra, and two rows of -80.00 and -120.00.
        Host.settle(() -> Host.visibleTexts(money).contains("加油消费"));
        assertTrue(Host.visibleTexts(money).toString(), Host.visibleTexts(money).containsAll(java.util.Arrays.asList(
                "OK加油·南山大道站", "0.00", "仅限南山大道站使用", "-80.00", "-120.00")));

        money.findViewById(R.id.button_top_up).performClick();
        // The start is read right after the click with no wait, so the click itself must record
        // it; the account id extra is passed on unchanged.
        Intent topUp = shadowOf(money).getNextStartedActivity();
        assertEquals(StorageMoneyCardActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("SA102-10001", topUp.getStringExtra("str"));
    }
}
