/*
 * Standalone screen for the oil-price quiz, loaded as a web page that needs the user's login
 * token. onResume checks the login every time the screen resumes. Without a login it shows a login
 * prompt. With one it hides the prompt and loads the quiz page built from the app's base URL and
 * the token. A touch listener decides, on each press, whether the page's parent views may take
 * over the gesture, based on how far down the page the press lands. Two text views open the
 * oil-drop screens through onClick.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylavel.baselibrary.util.CommonUtils;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.databinding.ActivityPrizesQuizBinding;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;

/**
 * 油价竞猜
 */

public class PrizesQuizActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPrizesQuizBinding binding;

    /**
     * Initial views and other
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prizes_quiz);

        setActionBarTitle("油价竞猜");
        // Registers this activity as the layout's click handler, which routes clicks to onClick
        // below.
        binding.setListener(this);

        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true); //支持 viewport 宽度
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setJavaScriptEnabled(true);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each link inside this WebView rather than handing it to another app.
                view.loadUrl(url);

                return true;
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 100) {
                    binding.progressBar.setProgress(progress);
                } else {
                    // Hides the bar once loading reaches 100.
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        // Half of the screen height left after subtracting the value dp2px gives for 115. For
        // example, with a height of 1920 and 345 from dp2px, this is (1920 - 345) / 2 = 787.
        final int limit = (AppConfig.Screen.height - CommonUtils.dp2px(this, 115.0F)) / 2;
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int y = (int) event.getY();
                        int scrollY = limit - binding.webView.getScrollY();
                        // The threshold moves up as the page scrolls. At scroll 200 it is 787 -
                        // 200 = 587, so a press at y = 400 keeps parent views from intercepting
                        // the gesture and the page handles it. Once the scroll passes limit, the
                        // threshold is no longer above 0 and parents may intercept again.
                        if (scrollY > 0 && y < scrollY) {
                            binding.webView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            binding.webView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }

                // Returns false so the WebView still handles every touch itself.
                return false;
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case matches a view id in the layout that uses this click handler. Any other id
            // does nothing.
            case R.id.tv_obtain_oil_drop:
                openActivity(GetOilDropActivity.class);
                break;
            case R.id.tv_oil_drop_market:
                openActivity(IntegralMallActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from the login screen loads the quiz without
        // restarting this screen.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            binding.llLogin.setVisibility(View.VISIBLE);
        } else {
            binding.llLogin.setVisibility(View.GONE);
            String token = AppApplication.getInstance().getLoginEntity().getAuthorization();
            //加载网页
            String url = AppApplication.getInstance().getBaseUrl().replace("/private-server/", "/") + "private-web/oilGuess.html?token=" + token;
            // The page URL is the base URL with "/private-server/" replaced by "/", followed by
            // the quiz path and the login token as a query parameter.
            binding.webView.loadUrl(url);
        }
    }
}
