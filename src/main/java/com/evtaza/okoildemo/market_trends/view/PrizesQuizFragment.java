/*
 * The quiz page as a fragment, shown as the second tab of the news screen. It works like the
 * standalone quiz activity. It checks the login on each resume and either shows a login prompt or
 * loads the quiz page with the token. Presses in the upper part of the page keep parent views from
 * intercepting the gesture. The binding is created in onCreateView, and initFromBundle and
 * onResume both use it, so both must run after onCreateView.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylavel.baselibrary.util.CommonUtils;
import com.manyit.mitbase.config.AppConfig;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseFragment;
import com.evtaza.okoildemo.databinding.FragmentPrizesQuizBinding;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;

/**
 * 油价竞猜
 */

public class PrizesQuizFragment extends BaseFragment implements View.OnClickListener {

    private FragmentPrizesQuizBinding binding;

    /**
     * Initial views and other
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initFromBundle(Bundle bundle) {
        // Routes the layout's clicks to onClick below.
        binding.setClickHandler(this);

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
                // Keeps link navigation inside this WebView.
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
                    // The progress bar is hidden for good once loading reaches 100. Later loads in
                    // onResume do not show it again.
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });

        // With a height of 1920 and 345 from dp2px, limit is (1920 - 345) / 2 = 787, using integer
        // division.
        final int limit = (AppConfig.Screen.height - CommonUtils.dp2px(getActivity(), 115.0F)) / 2;
        // Extra depth added to the threshold, a fifth of limit plus the value dp2px gives for 70.
        // With limit 787 and 210 from dp2px, this is 157 + 210 = 367.
        final int offset = limit / 5 + CommonUtils.dp2px(getActivity(), 70.0F);
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        int y = (int) event.getY();
                        // At scroll 0 the threshold is 787 + 367 = 1154. A press above that line
                        // makes the WebView ask its parents not to intercept the gesture.
                        // Scrolling down lowers the threshold, and once it reaches 0 parents may
                        // intercept everywhere.
                        int scrollY = limit + offset - binding.webView.getScrollY();
                        if (scrollY > 0 && y < scrollY) {
                            binding.webView.requestDisallowInterceptTouchEvent(true);
                        } else {
                            binding.webView.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                }

                // Returns false so the WebView still gets the touch itself.
                return false;
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case matches a view id in the fragment's layout. Any other id is ignored.
            case R.id.tv_obtain_oil_drop:
                openActivity(GetOilDropActivity.class);
                break;
            case R.id.tv_oil_drop_market:
                openActivity(IntegralMallActivity.class);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prizes_quiz, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on each resume, so logging in and then returning to this tab loads the quiz.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            binding.loginLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loginLayout.setVisibility(View.GONE);
            String token = AppApplication.getInstance().getLoginEntity().getAuthorization();
            //加载网页
            String url = AppApplication.getInstance().getBaseUrl().replace("/private-server/", "/") + "private-web/oilGuess.html?token=" + token;
            // The URL is the base URL with "/private-server/" replaced by "/", followed by the
            // quiz path and the token as a query parameter.
            binding.webView.loadUrl(url);
        }
    }
}
