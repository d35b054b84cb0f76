/*
 * Buys gift cards from the balance as a signed-in account. A denomination and a quantity drive the
 * total shown on screen. The confirm dialog must restate both before the purchase. The test ends
 * by checking the toast and the balance kept on the server.
 */
package com.evtaza.okoildemo.demo;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J54: gift cards bought and paid from the balance. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyGiftCardTest {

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
    public void balancePurchaseCompletes() throws Exception {
        // MineFragment's gift-card entry opens this screen
        final BuyGIftCardActivity buy = Host.open(new Intent(RuntimeEnvironment.getApplication(), BuyGIftCardActivity.class));
        Host.settle(() -> Host.find(buy, "100元") != null);
        // The denomination is chosen by its label text once the server's face values have loaded.
        Host.tap(buy, "100元");
        ((EditText) buy.findViewById(R.id.et_amount)).setText("2");
        // 2 cards × 100 yuan gives a total of 200.
        assertEquals("200", Host.textOf(buy, R.id.tv_sum_money));
        ((RadioButton) buy.findViewById(R.id.rb_balance_pay)).setChecked(true);

        buy.findViewById(R.id.button_submit).performClick();
        // The confirm message must repeat both the quantity (2) and the face value (100 yuan)
        // before anything is paid.
        assertTrue(Host.find(ShadowDialog.getLatestDialog(), "您确定要购买2张面值为100元的礼品卡吗") != null);
        Host.tap(ShadowDialog.getLatestDialog(), "是");
        // The screen finishing after "是" is the sign that the purchase completed.
        Host.settle(() -> buy.isFinishing());

        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // After the 200 yuan is paid from the balance, the account must hold exactly 300.
        assertEquals(300.00, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
    }
}
