/*
 * Buys 50 litres of product 2002 from its detail screen under Robolectric, switches the pay sheet
 * from the balance to WeChat and confirms. The WeChat SDK finds no app, so the test checks the
 * toast, that the detail screen stays open with no screen started, and that the stub server's
 * balance is still 500.00. Setup starts the server and signs in, and teardown stops it.
 */
package com.evtaza.okoildemo.pay;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;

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
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J44: the pay sheet, WeChat chosen; the WeChat SDK finds no WeChat app, so nothing is paid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeChatPayTest {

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
    public void weChatWithoutTheAppEndsUnpaid() throws Exception {
        // The (String) null cast picks putExtra's String overload, since a bare null would be
        // ambiguous among its overloads.
        final ProductDetailActivity detail = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailActivity.class).putExtra("productId", "2002").putExtra("str2", (String) null));
        Host.settle(() -> Host.find(detail, "50升") != null);
        Host.tap(detail, "50升");
        ((CheckBox) detail.findViewById(R.id.cb_agree)).setChecked(true);
        detail.findViewById(R.id.tv_buy_cn).performClick();
        Host.settle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet opens with the account balance as its pay type.
        assertEquals("账户余额", ((android.widget.TextView) sheet.findViewById(R.id.tv_checkpaytype)).getText().toString());
        sheet.findViewById(R.id.re_pay_way).performClick();
        // The pay-way row lists the channels, and the test waits for them to appear before
        // choosing WeChat.
        Host.settle(() -> Host.find(sheet, "微信支付") != null);
        Host.tap(sheet, "微信支付");
        assertEquals("微信支付", ((android.widget.TextView) sheet.findViewById(R.id.tv_checkpaytype)).getText().toString());
        Host.tap(sheet, "确认购买");
        Host.settle(() -> "使用的微信版本不支持或未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("使用的微信版本不支持或未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // Nothing was started and nothing was paid.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
        assertEquals(500.00, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
    }
}
