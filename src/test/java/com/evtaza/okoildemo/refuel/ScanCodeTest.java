/*
 * Hands scanned text straight to the scan screen's success callback, with no camera involved. It
 * does this once with text that is not a station code and once with a station and pump string.
 * Each case opens a new scanner from the same intent, because the screen finishes after either
 * scan. The accepted case is followed to the pay screen, which loads its code from the server and
 * then reports that Alipay is missing.
 */
package com.evtaza.okoildemo.refuel;

import android.content.Intent;
import android.widget.TextView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.ScanCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42 scan code. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aStationCodeOpensRefuelPaymentAndOtherCodesAreRefused() throws Exception {
        Host.signIn("13800000000", "123456");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ScanCodeActivity.class);
        ScanCodeActivity scanner = Host.open(start);
        // The camera reports what it read to the view's delegate, the screen.
        scanner.onScanQRCodeSuccess("http://example.com");
        // A web address is refused with a toast, and the scanner closes all the same.
        assertEquals("无法识别", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());

        scanner = Host.open(start);
        scanner.onScanQRCodeSuccess("S440100-01|1");
        assertTrue(scanner.isFinishing());
        Intent pay = shadowOf(scanner).peekNextStartedActivity();
        assertEquals(RefuelPayActivity.class.getName(), pay.getComponent().getClassName());
        // The scanned text goes to the pay screen unchanged, in the "str" extra.
        assertEquals("S440100-01|1", pay.getStringExtra("str"));

        // The pay code comes from the server; paying by Alipay needs the Alipay app, which is not installed.
        RefuelPayActivity refuel = Host.next(scanner);
        // The remaining-count line shows that the pay code did arrive from the server before the
        // Alipay check.
        assertTrue(Host.visibleTexts(refuel).contains("剩余次数：3"));
        // The missing-Alipay notice is a dialog, not a toast, so it is read from the latest
        // dialog's content view.
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_dialog_content);
        assertEquals("请先安装支付宝", content.getText().toString());
    }
}
