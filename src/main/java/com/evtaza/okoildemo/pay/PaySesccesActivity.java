package com.evtaza.okoildemo.pay;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 网页支付页面. PayPresenterImpl.openPaySuccess opens it with the extras "payId", "payURL" (a
 * server path such as "api/icbc/appToWeb") and "payChannel" (int); the page at
 * baseUrl + payURL is loaded with the payment id and channel, carrying the app's session cookies.
 * <p>
 * syncCookies is also used by the other WebView screens (LoadWebActivity, CourseDetailsActivity).
 */
public class PaySesccesActivity extends BaseActivity {

    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_web_view);
        setActionBarTitle("支付");

        String payId = getIntent().getStringExtra("payId");
        String payUrl = getIntent().getStringExtra("payURL");
        int payChannel = getIntent().getIntExtra("payChannel", 0);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        String loadUrl = buildUrl(AppApplication.getInstance().getBaseUrl(), payUrl, payId, payChannel);
        syncCookies(getBaseContext(), loadUrl);

        Map<String, String> extraHeaders = new HashMap<String, String>();
        extraHeaders.put("env", AppApplication.getInstance().getEnv());
        webView.loadUrl(loadUrl, extraHeaders);
    }

    /**
     * baseUrl + path, with payId and payChannel as query parameters.
     */
    static String buildUrl(String baseUrl, String path, String payId, int payChannel) {
        String base = baseUrl == null ? "" : baseUrl;
        String p = path == null ? "" : path;
        if (base.endsWith("/") && p.startsWith("/")) {
            p = p.substring(1);
        } else if (!base.isEmpty() && !base.endsWith("/") && !p.startsWith("/")) {
            p = "/" + p;
        }
        String url = base + p;
        url += (url.contains("?") ? "&" : "?") + "payId=" + android.net.Uri.encode(payId == null ? "" : payId)
                + "&payChannel=" + payChannel;
        return url;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 同步cookies: hands the cookies the app keeps from its server replies (stored by
     * CookieSaveInterceptor under "PREF_COOKIES" and "JY_COOKIES") to the WebView cookie store
     * for the given URL, so a page opened in a WebView carries the same session as the app.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static void syncCookies(Context context, String url) {
        if (TextUtils.isEmpty(url) || AppApplication.getPreferences() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        for (String key : new String[]{"PREF_COOKIES", "JY_COOKIES"}) {
            Object stored = AppApplication.getPreferences().get(key, new HashSet<String>());
            if (stored instanceof Collection) {
                for (Object cookie : (Collection<Object>) stored) {
                    if (cookie != null && !cookie.toString().isEmpty()) {
                        cookieManager.setCookie(url, cookie.toString());
                    }
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
