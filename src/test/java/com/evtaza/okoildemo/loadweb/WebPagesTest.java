/*
 * Checks that two ways into the web screen load pages the stub server serves: a home banner found
 * by its content description, and the registration protocol link. ShadowWebView reports the URL
 * the screen loaded, and fetch() reads that page over HTTP with the server running.
 */
package com.evtaza.okoildemo.loadweb;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.Host;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.login.view.RegisterActivity;
import com.evtaza.okoildemo.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import stubserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J07: a home banner and the registration protocol open the web screen on their pages, which the
 * server serves. (The WebView does not render here, so the test reads the page itself.)
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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
    public void bannerAndProtocolOpenTheirServedPages() throws Exception {
        final MainActivity main = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        final ArrayList<View> banner = new ArrayList<>();
        Host.settle(() -> {
            // The banner is matched by its content description, not by any text it shows; settle
            // repeats the search until a match appears.
            main.getWindow().getDecorView().findViewsWithText(banner, "储油卡限时优惠", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !banner.isEmpty();
        });
        // The first matching banner opens the web screen with its title and page.
        banner.get(0).performClick();
        LoadWebActivity page = Host.next(main);
        assertEquals("储油卡限时优惠", page.getSupportActionBar().getTitle().toString());
        // The WebView does not load anything here; the shadow only keeps the URL it was asked for.
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The banner's link is a path on the stub server, joined to its base URL.
        assertEquals(server.baseUrl() + "web/cardPromotion.html", url);
        assertTrue(fetch(url).contains("广州地区92#储油卡限时每升7.02元"));

        RegisterActivity register = Host.open(new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        register.findViewById(R.id.tv_protocol).performClick();
        page = Host.next(register);
        assertEquals("油E通用户服务协议", page.getSupportActionBar().getTitle().toString());
        url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The protocol link is a fixed constant rather than one built from the server's address.
        assertEquals(AppConstants.protocol1Url, url);
        // AppConstants holds the address of the server the app first ran with; the page is the same on this one
        assertTrue(fetch(server.baseUrl().replace("/private-server/", "") + new URL(url).getPath()).contains("注册即表示您同意"));
    }

    /**
     * Opens the URL, requires HTTP 200 and an HTML content type, and returns the body decoded as
     * UTF-8.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
