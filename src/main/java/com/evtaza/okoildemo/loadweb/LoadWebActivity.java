/*
 * Loads a page whose URL and title come from the "mLoadUrl" and "mTitle" intent extras into a
 * WebView with JavaScript on. It first syncs cookies for that URL and sends an "env" header taken
 * from the application. A progress bar follows the load and is hidden once the load reaches 100.
 * Certificate errors cancel the load. onCreate must set the layout before initWebView, because
 * initWebView looks up its views in that layout.
 */
package com.evtaza.okoildemo.loadweb;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.pay.PaySesccesActivity;
import com.evtaza.okoildemo.superclass.OilActivity;

import java.util.HashMap;
import java.util.Map;

public class LoadWebActivity extends OilActivity {

    private String loadUrl;
    private WebView webView;
    private ProgressBar progressBar;

    private void initWebView() {

        loadUrl = getIntent().getStringExtra("mLoadUrl");
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // This runs before loadUrl so that any cookies it sets are in place for the first request.
        PaySesccesActivity.syncCookies(getBaseContext(),loadUrl);

        Map<String, String> extraHeaders = new HashMap<String, String>();

        // Extra headers go only with this one request, so pages reached later through links load
        // without them.
        extraHeaders.put("env", AppApplication.getInstance().getEnv());

        webView.loadUrl(loadUrl, extraHeaders);

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Only an INVISIBLE bar is made visible again, so a bar set to GONE at 100
                    // stays hidden during any later load.
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // setMixedContentMode exists only from API 21, and compatibility mode lets some plain-HTTP
        // content load inside HTTPS pages.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Do not load pages whose certificate failed verification
                handler.cancel();
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initActionBar(getIntent().getStringExtra("mTitle"));
        initWebView();
    }

}
