/*
 * Drives the product detail screen for product 2001 through its purchase rules, against a server
 * started and signed into before the test and stopped after it. The enterAmount helper taps a
 * cell, types into the most recent dialog and confirms it. Each check then reads the toast or
 * total that the screen set after that confirm. Coupon choice runs the coupon screen for real, and
 * the test hands its result back to the detail screen by hand, the way a started-for-result
 * activity would return. The test ends on the payment sheet that the buy button opens.
 */
package com.evtaza.okoildemo.product_detail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.product_detail.coupon.ProductCouponActivity;
import com.evtaza.okoildemo.product_detail.view.ProductDetailActivity;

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

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules a purchase rests on: the amount limits, a coupon's threshold, the balance deciding the pay way. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductRulesTest {

    /**
     * A new server for each test, so the 500 balance the pay-way check relies on is not changed by
     * any earlier purchase.
     */
    private AppServer server;
    /**
     * Set by the test before enterAmount is called; the helper taps on this screen, so it must
     * already be open.
     */
    private ProductDetailActivity detail;

    @Before
    public void signIn() throws Exception {
        server = Host.start();
        Host.signIn("13800000000", "123456");
    }

    @After
    public void stop() {
        server.stop();
    }

    private void enterAmount(String cell, String litres) {
        Host.tap(detail, cell);
        // The amount dialog must be the latest one shown, so the tap has to open it before this
        // lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_msg)).setText(litres);
        dialog.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void amountCouponAndPayWayRules() throws Exception {
        detail = Host.open(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class)
                .putExtra("productId", "2001"));
        // The "自定义" cell appears only once the product has loaded; entering an amount before this
        // would tap nothing.
        Host.settle(() -> Host.find(detail, "自定义") != null);

        enterAmount("自定义", "5");
        // Reads the hint from the dialog that the previous confirm left as the latest, so this
        // check has to come straight after enterAmount.
        assertEquals("购买范围50升-300.00升", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getHint().toString());
        assertEquals("购买油量最少为10升", ShadowToast.getTextOfLatestToast());
        enterAmount("自定义", "600"); // the most one order takes is 500 L
        assertEquals("购买油量已超额，请重新选择", ShadowToast.getTextOfLatestToast());
        // Neither rejected amount is kept, so the oil total is still zero.
        assertEquals("购买油量：0升", Host.textOf(detail, R.id.tv_sum_oil));

        // a coupon for orders from 300 yuan is dropped when the amount falls below it
        Host.tap(detail, "50升");
        detail.findViewById(R.id.tv_Coupon).performClick();
        // Taken before the coupon screen opens, because receiveResult needs the same intent the
        // detail screen started.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        ProductCouponActivity coupons = Host.open(pick.intent);
        Host.tap(coupons, "满300元可用");
        shadowOf(detail).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("应付金额：320.00元", Host.textOf(detail, R.id.tv_sum_money));
        enterAmount("自定义", "20");
        // Worked figures: 136.00 for 20 L is 6.80 a litre, so 50 L is 340.00 and the coupon brings
        // it to 320.00. At 20 L the total is under 300, so the coupon is dropped and both coupons
        // count as selectable again.
        assertEquals("应付金额：136.00元", Host.textOf(detail, R.id.tv_sum_money));
        assertEquals("优惠券：2张可选", Host.textOf(detail, R.id.tv_Coupon));

        // 200 L (1360 yuan) is more than the 500 balance: the sheet offers WeChat, the balance row is off
        Host.tap(detail, "200升");
        ((CheckBox) detail.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement box is ticked first, so this tap goes on to the payment sheet.
        detail.findViewById(R.id.tv_buy_cn).performClick();
        Host.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("微信支付", ((android.widget.TextView) sheet.findViewById(R.id.tv_checkpaytype)).getText().toString());
        sheet.findViewById(R.id.re_pay_way).performClick();
        // Tapping the pay-way row brings up the balance row marked short, and that text is the
        // wait condition.
        Host.settle(() -> Host.find(sheet, "余额不足") != null);
        assertTrue(Host.find(sheet, "余额不足") != null);
    }
}
