/*
 * Course details screen. It reads a title, page URL, live id and status from the launching intent,
 * then requests the course detail through CoursePresenterImpl. On reply it loads the detail's site
 * URL into a WebView with an env header and styles the action button by status. The action button
 * sends a signed-out user to login, opens the live broadcast for an applied course, and otherwise
 * reveals rl_share. The share popup calls onShare, which builds and sends a WeChat webpage message
 * on a background thread. EventBus messages re-request the detail, a successful WeChat response
 * triggers applyLive, and onDestroy undoes the EventBus registration made in initDetail.
 */
package com.evtaza.okoildemo.live.course.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylavel.baselibrary.logging.Logger2;
import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.evtaza.okoildemo.live.course.model.CourseDetailsEntity;
import com.evtaza.okoildemo.live.course.presenter.CoursePresenter;
import com.evtaza.okoildemo.live.course.presenter.CoursePresenterImpl;
import com.evtaza.okoildemo.live.view.LiveBroadcastActivity;
import com.evtaza.okoildemo.login.view.LoginActivity;
import com.evtaza.okoildemo.pay.PaySesccesActivity;
import com.evtaza.okoildemo.share.BitmapUtils;
import com.evtaza.okoildemo.utils.StringUtils2;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener, SharePopupWindow.OnShareListener, CourseView {

    private WebView webView;
    private String loadUrl;
    private String liveId;
    private String liveStatus;
    private ProgressBar mProgressBar;
    private CoursePresenter presenter;
    private SharePopupWindow sharePopup;
    /**
     * The last non-null detail from the presenter, null until the first reply; both sharing and
     * the action button check it.
     */
    private CourseDetailsEntity courseDetail;
    /**
     * Created and registered in initView, then used by ShareThread to send requests.
     */
    public IWXAPI wxApi;

    /**
     *  初始化界面
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_coures_details);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initDetail();
    }

    private void initDetail() {
        loadUrl = getIntent().getStringExtra("mLoadUrl");
        liveId = getIntent().getStringExtra("liveId");
        liveStatus = getIntent().getStringExtra("liveStatusCn");
        setActionBarTitle(getIntent().getStringExtra("mTitle"));

        // 判断浏览界面liveStatus是否为空
        if (StringUtils2.isEmpty(liveStatus)) {
            findViewById(R.id.ll_button).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_button).setVisibility(View.VISIBLE);
        }
        //数据请求
        // 创建界面显示的impl对象
        presenter = new CoursePresenterImpl(this);
        // Requests by the intent's liveId; the reply arrives through showCourseDetail.
        presenter.loadCourseDetail(liveId);


        findViewById(R.id.tv_action_bar_right).setOnClickListener(this);
        findViewById(R.id.btn_comm).setOnClickListener(this);
        // 从布局中获取webview
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        //同步cookies
        PaySesccesActivity.syncCookies(getBaseContext(), loadUrl);
        // 监视webview是否加载完毕,加载完毕隐藏mProgressBar
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar becomes GONE. The else branch only turns it back on from
                // INVISIBLE, so once a page finishes, the bar stays hidden for later loads in this
                // WebView.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // 允许图片等被动混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        // Registered last; onDestroy unregisters it, so both subscribers below live exactly as
        // long as the activity.
        EventBus.getDefault().register(this);
    }

    /**
     * 显示课程详情界面
     * @param courseDetail 课程详情类
     */
    @Override
    public void showCourseDetail(CourseDetailsEntity courseDetail) {
        // A null reply is ignored, which keeps any earlier detail and page.
        if (courseDetail != null) {
            this.courseDetail = courseDetail;
            //修改status的字段
            ((TextView) findViewById(R.id.btn_comm)).setText(courseDetail.getStatusCN());
            //根据status更改按钮背景色
            if ("00".equals(courseDetail.getStatus())) {
                findViewById(R.id.btn_comm).setBackgroundResource(R.drawable.bg_round_3dp_gree);
            } else if ("01".equals(courseDetail.getStatus())) {
                findViewById(R.id.btn_comm).setBackgroundResource(R.drawable.selector_bg_round_3dp_red);
            } else if ("02".equals(courseDetail.getStatus())) {
                findViewById(R.id.btn_comm).setBackgroundResource(R.drawable.selector_bg_round_3dp_blue);
            }
            // Every detail reply reloads the page and sends the application's env value as a
            // request header.
            Map<String, String> header =new HashMap<>();
            header.put("env", AppApplication.getInstance().getEnv());
            webView.loadUrl(courseDetail.getSite(), header);
        }
    }

    // 分享到微信的回调接口
    @Override
    public void onShare(int scene) {
        // Signed-out users are sent to login instead of sharing.
        if (AppApplication.getInstance().getToken() == null) {
            openActivity(LoginActivity.class);
        } else {
            if (isAppInstalled(this, "com.tencent.mm")) {
                // Without a loaded detail, nothing happens and no message is shown.
                if (courseDetail != null) {
                    // Compares the installed WeChat API level with a fixed minimum; a lower level
                    // gets the version toast.
                    boolean isPaySupported = wxApi.getWXAppSupportAPI()
                            >= 570425345;
                    if (isPaySupported) {
                        Logger2.log("222");
                        // 创建分享线程对象
                        new ShareThread(scene).start();
                    } else {
                        ToastUtils.show("微信版本过低");
                    }
                }
            } else {
                ToastUtils.show("未安装微信");
            }
        }
    }

    /**
     *  微信分享线程
     */
    public class ShareThread extends Thread {
        // 分享位置
        private int scene;
        public ShareThread(int scene) {
            this.scene = scene;
        }
        @Override
        public void run() {
            // This runs off the main thread because it downloads the thumbnail from the image URL.
            // Any failure, such as a bad URL, a network error or an image that fails to decode,
            // lands in the catch and is only printed, so nothing is sent.
            try {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl =courseDetail.getSite();
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = courseDetail.getTitle();
                msg.description = courseDetail.getProfile();
                URL fileUrl = new URL(courseDetail.getImgUrl());
                //利用图片的url construct一个bitmap
                InputStream in = fileUrl.openStream();
                Bitmap bmp;
                try {
                    bmp = BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
                // The thumbnail is scaled to 150*4/5 = 120 wide by 150 high, whatever the source's
                // aspect ratio; the full-size bitmap is recycled once scaled.
                int THUMB_SIZE = 150;
                int thumb_width = THUMB_SIZE * 4 / 5;
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, thumb_width, THUMB_SIZE, true);
                bmp.recycle();
                msg.thumbData = BitmapUtils.compressToPng(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "webpage" followed by the current time in milliseconds.
                req.transaction = generateTransaction("webpage");
                req.message = msg;
                // Scene 1, the popup's first option, shares to a chat session; any other value
                // shares to the timeline.
                if (scene == 1) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    wxApi.sendReq(req);
                }
                else {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    wxApi.sendReq(req);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null prefix yields the bare millisecond time. For example, "webpage" at 12345 ms gives
     * "webpage12345".
     */
    private String generateTransaction(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return str + System.currentTimeMillis();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_action_bar_right:
                // Hides rl_share, then builds a new popup on each tap and anchors it to the bottom
                // of the window.
                findViewById(R.id.rl_share).setVisibility(View.GONE);
                sharePopup = new SharePopupWindow(this);
                sharePopup.setListener(this);
                sharePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_comm:

                if (AppApplication.getInstance().getToken() == null) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Boolean.TRUE.equals treats a null applied flag as not applied.
                    if (courseDetail != null && Boolean.TRUE.equals(courseDetail.getIsApplied())) {
                        //调转直播
                        Intent intent = new Intent(this, LiveBroadcastActivity.class);
                        intent.putExtra("liveId", liveId);
                        startActivity(intent);
                    } else {
                        // When the course is not applied, or no detail has loaded yet, rl_share is
                        // shown instead.
                        findViewById(R.id.rl_share).setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }



    @Override
    protected void onDestroy() {
        // 取消绑定
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Indexes 0, 1 and 2 all reload the detail; any other index is ignored.
        switch (event.getIndex()) {
            case 0:
            case 1:
            case 2:
                presenter.loadCourseDetail(liveId);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxRespEvent(WxRespEvent event) {
        // Only ERR_OK triggers applyLive, whose reply is shown through showCourseDetail like a
        // normal detail load.
        switch (event.getErrCode()) {
            case BaseResp.ErrCode.ERR_OK:
                presenter.loadLiveDetail(liveId);
                break;
        }
    }

}
