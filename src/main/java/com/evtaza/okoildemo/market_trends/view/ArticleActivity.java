/*
 * Shows one paid expert article. The Article passed as the serializable extra is bound to the
 * layout, the server is asked whether it is unlocked, and once it is, the returned access URL
 * loads in a WebView. A click opens login when signed out, or a pay-detail dialog otherwise. The
 * chosen pay way creates a cash order, and its pay id goes to the PayPresenter. After a successful
 * trade, attachView polls the unlock state every second until the article opens, and onDestroy
 * stops polling and tears the WebView down.
 */
package com.evtaza.okoildemo.market_trends.view;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.SuccessfulTradeEntity;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.databinding.ActivityArticleBinding;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.market_trends.entity.Article;
import com.evtaza.okoildemo.market_trends.entity.CashBuyResult;
import com.evtaza.okoildemo.market_trends.entity.NewsUnlockStatus;
import com.evtaza.okoildemo.pay.PayDetailDialog;
import com.evtaza.okoildemo.pay.contract.PayView;
import com.evtaza.okoildemo.pay.presenter.PayPresenter;
import com.evtaza.okoildemo.pay.presenter.PayPresenterImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

public class ArticleActivity extends BaseActivity implements View.OnClickListener, PayDetailDialog.PayWayListener, PayView {

    private final int requestCode = 1000;

    private ActivityArticleBinding binding;
    private Article article;

    private PayPresenter payPresenter;

    /**
     * Runs the one-second unlock polls. onDestroy empties its queue and sets destroyed, so a poll
     * that is already running returns without rescheduling.
     */
    private final Handler pollHandler = new Handler();
    private boolean destroyed;

    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_article);
        setActionBarTitle("");
        payPresenter = new PayPresenterImpl(this);
        // The article must arrive as the serializable extra, because every request below uses its
        // expert news id and pay money.
        article = (Article) getExtraSerializable();
        binding.setItem(article);
        binding.setClickListener(this);

        // When signed out, nothing is fetched and the page stays hidden; onClick sends the user to
        // login instead.
        if (AppApplication.getInstance().getLoginEntity() == null) {
            binding.webView.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        } else {
            loadArticle(false);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Asks the server whether the article is unlocked. With continuously true, a locked result
     * schedules the same call again 1000 ms later, so after a payment the check repeats every
     * second until it reports unlocked or the activity is destroyed. Only onSuccess reschedules,
     * so an error ends the chain. With false the check runs once.
     */
    private void loadArticle(boolean continuously) {
        ApiClient.INSTANCE.getService().isUnlockNews(article.getExpertNewsId())
                .enqueue(new ApiCallback<NewsUnlockStatus>() {
                    @Override
                    protected void onSuccess(NewsUnlockStatus value, PageInfo pageInfo) {
                        if (value.isUnLocked()) {
                            loadUrl(value.getAccessUrl());
                            binding.webView.setVisibility(View.VISIBLE);
                            // The progress bar is shown again here; the chrome client hides it
                            // when loading reaches 100.
                            binding.progressBar.setVisibility(View.VISIBLE);
                        } else {
                            binding.webView.setVisibility(View.GONE);
                            binding.progressBar.setVisibility(View.GONE);
                            if (continuously) {
                                // 交易成功 轮询直到交易完成
                                pollHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (destroyed) {
                                            return;
                                        }
                                        loadArticle(true);
                                    }
                                }, 1000);
                            }
                        }
                    }

                    @Override
                    protected void onError(String msg) {
                        showToast(msg);
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading();
                    }
                });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {
        WebSettings settings = binding.webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Mixed-content mode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100 the bar follows the page (for example, 40 sets it to 40); at 100 it is
                // hidden.
                if (newProgress < 100) {
                    binding.progressBar.setProgress(newProgress);
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        binding.webView.loadUrl(url);
    }

    /**
     * PayView callback for a successful trade. It starts the polling form of loadArticle, so the
     * page appears as soon as the server reports the article unlocked.
     */
    @Override
    public void attachView(SuccessfulTradeEntity value) {
        loadArticle(true);
    }

    /**
     * Creates a cash purchase of this article at its pay money, then routes the returned pay id by
     * pay-way code. "03" goes to loadOrderInfo, "02" to requestWxPay and "05" to requestAliPay;
     * any other code starts no payment.
     */
    @Override
    public void onPayWaySelected(String payWay) {
        showLoading();
        ApiClient.INSTANCE.getService()
                .cashBuyExpertNews(article.getExpertNewsId(), article.getPayMoney())
                .enqueue(new ApiCallback<CashBuyResult>() {

                    @Override
                    protected void onError(String msg) {
                        hideLoading();
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(CashBuyResult value, PageInfo pageInfo) {
                        switch (payWay) {
                            case "03":
                                payPresenter.loadOrderInfo(value.getPayId());
                                break;

                            case "02":
                                payPresenter.requestWxPay(value.getPayId());
                                break;

                            case "05":
                                payPresenter.requestAliPay(value.getPayId());
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (AppApplication.getInstance().getLoginEntity() == null) {
            openActivity(LoginActivity.class);
        } else {
            PayDetailDialog payDialog = new PayDetailDialog();
            payDialog.setPayListener(this);
            // The price is formatted with two decimals under Locale.US so the separator is always
            // a dot; for example, 12.5 becomes "12.50".
            payDialog.setOrderDetail(1, article.getNewsName(), String.format(Locale.US, "%1$1.2f", article.getPayMoney()));
            payDialog.show(getSupportFragmentManager(), "payDetailFragment");
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only index 0 is handled: it rechecks the unlock state once, without polling.
        switch (event.getIndex()) {
            case 0:
                loadArticle(false);
                break;
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // Code 0 asks the presenter for the pay result, -2 shows a payment-cancelled toast and -1
        // a payment-failed toast; other codes are ignored.
        switch (event.getErrCode()) {
            case 0:
                payPresenter.queryPayResult();
                break;
            case -2:
                showToast("取消支付");
                break;
            case -1:
                showToast("支付失败，稍后再试");
                break;
        }
    }

    /**
     * Unregistering, setting destroyed and clearing the handler come first, so no event or poll
     * reaches the WebView afterwards. The WebView is then blanked, cleared and removed from its
     * parent before destroy() is called.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        destroyed = true;
        pollHandler.removeCallbacksAndMessages(null);
        binding.webView.clearCache(true);
        binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        binding.webView.clearHistory();
        ((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
        binding.webView.destroy();
        super.onDestroy();
    }
}
