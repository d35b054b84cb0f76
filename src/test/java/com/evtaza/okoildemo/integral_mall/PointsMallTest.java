/*
 * Runs the points mall end to end against the stub server and checks both the screens and the
 * server's account record. The first test goes from the Mine tab into the mall, exchanges one item
 * through a confirm dialog and a result dialog, then checks the new balance on the mall, in the
 * exchange history and on the points screen. The second opens the mall directly after signing in
 * and checks two items that cannot be exchanged. shot() saves a screen as a PNG under target/ and
 * is also used by MyTaskTest.
 */
package com.evtaza.okoildemo.integral_mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.integral_mall.view.ExchangeCommodityDetailActivity;
import com.evtaza.okoildemo.integral_mall.view.ExchangeUBHistoryActivity;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallActivity;
import com.evtaza.okoildemo.integral_mall.view.MyUBActivity;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * NATIVE graphics mode is what lets shot() draw the window into a real bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PointsMallTest {

    private AppServer server;

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Draws the whole decor view at its laid-out size into an ARGB bitmap and writes it as
     * target/<name>.png; the target directory must already exist or FileOutputStream throws.
     */
    static void shot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** J51: the mall from the Mine tab; an exchange lowers the points and adds a history row. */
    @Test
    public void exchangeLowersPointsAndAddsHistory() throws Exception {
        server = Host.start();
        MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Host.signIn("13800000000", "123456");
        ((ViewGroup) main.findViewById(R.id.tab_bar)).getChildAt(3).performClick();
        Host.settle(() -> Host.visibleTexts(main).contains("演示用户"));
        // The points entry on the Mine tab opens the mall.
        main.findViewById(R.id.ll_UB).performClick();
        IntegralMallActivity mall = Host.next(main);
        Host.settle(() -> Host.visibleTexts(mall).contains("精洗车券"));
        shot(mall, "mall");
        // The balance before the exchange is 120.
        assertTrue(Host.visibleTexts(mall).toString(), Host.visibleTexts(mall).contains("120"));

        ((View) Host.find(mall, "精洗车券").getParent()).performClick();
        ExchangeCommodityDetailActivity detail = Host.next(mall);
        assertTrue(Host.visibleTexts(detail).contains("立即兑换"));
        Host.tap(detail, "立即兑换");
        // The first dialog asks to confirm the exchange; its confirm button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_confirm).performClick();
        // The request runs off the main thread, so the test waits until the latest dialog is the
        // result dialog, the one with a title view.
        Host.settle(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("申请兑换成功", ((TextView) done.findViewById(R.id.tv_title)).getText().toString());
        // 120 before, less the item's price of 100 (the history row reads 100油滴), leaves 20 on the
        // server.
        assertEquals(20, server.account("13800000000").get("ucoinAmount").getAsInt());
        done.findViewById(R.id.btn_submit).performClick();
        // Closing the result dialog ends the detail screen, which brings the mall back to the
        // front.
        assertTrue(detail.isFinishing());

        // The mall reloads its balance on return and now shows 20.
        Host.settle(() -> Host.visibleTexts(mall).contains("20"));
        mall.findViewById(R.id.ll_exchange_history).performClick();
        ExchangeUBHistoryActivity history = Host.next(mall);
        Host.settle(() -> Host.visibleTexts(history).contains("待发放"));
        assertTrue(Host.visibleTexts(history).toString(), Host.visibleTexts(history).contains("100油滴"));

        // Each entry opens from the mall, which stays in the stack under the screens it starts.
        mall.findViewById(R.id.ll_user_UB).performClick();
        MyUBActivity mine = Host.next(mall);
        Host.settle(() -> Host.visibleTexts(mine).contains("兑换精洗车券"));
        shot(mine, "my_ub");
        assertTrue(Host.visibleTexts(mine).toString(), Host.visibleTexts(mine).contains("20"));
        // The old balance of 120 must be gone from the points screen.
        assertFalse(Host.visibleTexts(mine).contains("120"));
    }

    /** Goods dearer than the points held cannot be exchanged; sold-out goods do not open. */
    @Test
    public void goodsBeyondThePointsOrSoldOutCannotBeExchanged() throws Exception {
        server = Host.start();
        // Signing in first gives the mall a balance to compare prices with when it is opened
        // directly.
        Host.signIn("13800000000", "123456");
        IntegralMallActivity mall = Host.open(new Intent(RuntimeEnvironment.getApplication(), IntegralMallActivity.class));
        Host.settle(() -> Host.visibleTexts(mall).contains("加油卡挂件"));
        ((View) Host.find(mall, "加油卡挂件").getParent()).performClick();
        // The sold-out item starts no screen at all.
        assertEquals(null, org.robolectric.Shadows.shadowOf(mall).getNextStartedActivity());

        ((View) Host.find(mall, "车载香薰").getParent()).performClick();
        ExchangeCommodityDetailActivity detail = Host.next(mall);
        // The item dearer than the balance opens, but its button reads 油滴不足 and is disabled.
        View button = Host.find(detail, "油滴不足");
        assertFalse(button.isEnabled());
    }
}
