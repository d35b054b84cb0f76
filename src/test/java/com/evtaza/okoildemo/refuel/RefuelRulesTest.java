/*
 * Checks the self-service amount rules. Small amounts go through a confirm dialog before the
 * confirm screen. An amount above the balance leaves WeChat as the only choice. The order helper
 * opens the station screen, waits for its four pumps, picks the first, enters the amount and
 * submits. It returns the screen for the test to follow. After the WeChat submit, the balance is
 * read from the server to show nothing was deducted.
 */
package com.evtaza.okoildemo.refuel;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.view.ConfirmToPayActivity;
import com.evtaza.okoildemo.refuel.view.SelfServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The amount and balance rules of self-service refuelling (J39, J40). */
@RunWith(RobolectricTestRunner.class)
public class RefuelRulesTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Does not wait after submitting; each caller settles on its own condition, since what follows
     * submit depends on the amount.
     */
    private static SelfServiceActivity order(String amount) throws Exception {
        SelfServiceActivity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                SelfServiceActivity.class).putExtra("str", "S440100-02"));
        final RecyclerView pumps = (RecyclerView) screen.findViewById(R.id.rv_oil_gun);
        Host.settle(() -> pumps.getChildCount() == 4);
        pumps.getChildAt(0).performClick();
        ((TextView) screen.findViewById(R.id.et_refuel_kilolitre)).setText(amount);
        screen.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    @Test
    public void smallAmountsAreConfirmedAndAShortBalanceFallsBackToWeChat() throws Exception {
        Host.signIn("13800000000", "123456");

        // Under 100 yuan the amount is confirmed before the order is made.
        final SelfServiceActivity small = order("50");
        Host.settle();
        // Nothing has started yet because the 50 order is waiting on the dialog.
        assertNull(shadowOf(small).peekNextStartedActivity());
        // Confirming the latest dialog, the small-amount prompt, is what lets the order go ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        Host.settle(() -> shadowOf(small).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue, whereas the peek calls before it
        // leave it there.
        assertEquals(ConfirmToPayActivity.class.getName(), shadowOf(small).getNextStartedActivity().getComponent().getClassName());

        // 600 yuan is more than the balance of 500: the balance can't be chosen, WeChat is, and it leaves the
        // order unpaid.
        final SelfServiceActivity large = order("600");
        Host.settle(() -> shadowOf(large).peekNextStartedActivity() != null);
        final ConfirmToPayActivity confirm = Host.next(large);
        CheckBox balance = (CheckBox) confirm.findViewById(R.id.cb_balance_pay);
        // 600 is over the 500 balance, so the balance box can't be ticked and its text ends with
        // the shortfall note.
        assertFalse(balance.isEnabled());
        assertTrue(balance.getText().toString().endsWith("余额不足"));
        assertTrue(((CheckBox) confirm.findViewById(R.id.cb_wx_pay)).isChecked());
        confirm.findViewById(R.id.btn_submit).performClick();
        Host.settle();
        // No result screen follows the WeChat submit, and the balance is still 500.
        assertNull(shadowOf(confirm).peekNextStartedActivity());
        assertEquals(500.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
    }
}
