/*
 * Shows one article page in a WebView and hides the view until the article's own script has run on
 * the loaded page. The article comes from the launching intent. Once loading finishes, its script
 * is wrapped in a function, the function is called, and the page is shown 300 ms later. Links are
 * opened inside the same view, and the Back key walks back through that view's history before it
 * leaves the screen.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.WebViewBinding;
import com.evtaza.okoildemo.market_trends.entity.ArticleDetail;

public class HeadlineWebViewActivity extends BaseActivity {

    private WebViewBinding binding;
    private ArticleDetail article;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);

        setActionBarTitle("油讯头条");
        // The extra must be an ArticleDetail; any other type makes this cast throw.
        article = ((ArticleDetail) getExtraSerializable());

        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true); //支持 viewport 宽度
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDomStorageEnabled(true); //开启DOM存储
        settings.setJavaScriptEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= 19) {
            // Lets the page be inspected remotely only when the app is built as debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Defines a JavaScript function named format whose body is the article's script.
                // The next call runs it. This happens after every page that finishes loading in
                // this view.
                view.loadUrl("javascript:function format() {" + article.getJsContent() + "}");
                view.loadUrl("javascript:format();");

                // Waits 300 ms after the script runs before showing the page, so the result of the
                // formatting is what the user sees.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.webView.setVisibility(View.VISIBLE);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }, 300);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时取消加载
                handler.cancel();
                // handler.cancel() has already been called at this point, so the load is cancelled
                // when a certificate fails to check.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= 21) {
                    // Loads the requested URL in this same WebView and returns true, so links
                    // never open in an outside browser.
                    view.loadUrl(request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }

                return true;
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100) {
                    binding.progressBar.setProgress(progress);
                }
            }
        });

        // The view is hidden until the delayed task in onPageFinished shows it.
        binding.webView.setVisibility(View.GONE);
        binding.webView.loadUrl(article.getWebsite());
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the cache, content and history are cleared, then the view is removed
        // from its parent, and it is destroyed only after that.
        binding.webView.clearCache(true);
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();

        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the activity only when there is
        // nothing left to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
