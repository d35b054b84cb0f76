/*
 * Follows a pay-code refuel from the code on screen to the station's charge and the result. The
 * scan helper decodes the on-screen QR bitmap with ZXing to get the code id the station would
 * read. The test passes that id to the server's station endpoint as a 150 charge, then moves the
 * main looper's clock so the screen's timed poll can see it. It then checks the balance, the
 * result screen and the invoice link. Native graphics mode gives the ImageView real pixels to
 * decode.
 */
package com.evtaza.okoildemo.refuel;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.invoice.view.InvoiceActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPayActivity;
import com.evtaza.okoildemo.refuel.view.RefuelPaySuccessfulActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import stubserver.AppServer;
import stubserver.StationEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J41 refuel by pay code and its result. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefuelPayTest {

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** What the station's scanner reads from the code on screen. */
    static String scan(ImageView view) throws Exception {
        // Assumes the image view holds a BitmapDrawable; any other drawable fails the cast.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One int per pixel, row by row, the layout RGBLuminanceSource reads; a 300 by 300 code
        // would give 90,000 entries.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the luminance into black and white before the QR reader searches
        // it; decode throws if it finds no code, and that fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void stationScansTheCodeAndThePaymentShows() throws Exception {
        Host.signIn("13800000000", "123456");
        // As the station screens open it for a pay-code station.
        final RefuelPayActivity screen = Host.open(new Intent(RuntimeEnvironment.getApplication(),
                RefuelPayActivity.class).putExtra("str", "01"));
        // This text shows once the screen has received its code from the server.
        assertTrue(Host.visibleTexts(screen).contains("剩余次数：3"));
        String qrcodeId = scan((ImageView) screen.findViewById(R.id.iv_qr_code));

        // The attendant scans it and takes 150 yuan for pump 1 (92#); the app learns it at its next poll.
        StationEndpoints.payQrCode(server, qrcodeId, "S440100-01", "1", 150);
        // Moves the looper clock forward so the screen's delayed poll runs after the charge has
        // been made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Host.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // 500 less the 150 charged at the station.
        assertEquals(350.0, server.account("13800000000").get("expendableMoney").getAsDouble(), 0.001);
        // The pay screen finishes as the result screen takes its place.
        assertTrue(screen.isFinishing());
        RefuelPaySuccessfulActivity result = Host.next(screen);
        List<String> texts = Host.visibleTexts(result);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("支付成功", "欧科天河加油站", "92#汽油", "¥150.00")));
        result.findViewById(R.id.btn_submit).performClick();
        Intent invoice = shadowOf(result).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice screen gets the trade's id in the "str" extra; only its leading "R" is
        // checked.
        assertTrue(invoice.getStringExtra("str").startsWith("R"));
    }
}
