/*
 * Loads a share campaign for the logged-in user, binds it to the layout, and sends a link to that
 * campaign to WeChat chat, WeChat Moments, QQ or Weibo when the matching logo is tapped. initView
 * sets up the three SDK clients, starts the first load and registers for EventBus events. onResume
 * and event 501 reload the campaign, and onDestroy unregisters from EventBus. onClick records the
 * chosen target in shareType and on the entity, then calls dispatchShare. dispatchShare builds
 * shareUrl, then sends QQ shares from the main handler, while WeChat and Weibo use worker threads
 * that download the image and build a thumbnail. Those threads read shareUrl, shareEntity and
 * shareType when they run, so dispatchShare must set shareUrl before it starts them.
 */
package com.evtaza.okoildemo.share;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.evtaza.okoildemo.AppApplication;
import com.evtaza.okoildemo.AppConstants;
import com.evtaza.okoildemo.R;
import com.evtaza.okoildemo.api.ApiCallback;
import com.evtaza.okoildemo.api.ApiClient;
import com.evtaza.okoildemo.api.PageInfo;
import com.evtaza.okoildemo.base.BaseActivity;
import com.evtaza.okoildemo.base.client.MessageEvent;
import com.evtaza.okoildemo.databinding.ActivityShareBinding;
import com.evtaza.okoildemo.integral_mall.view.IntegralMallActivity;
import com.evtaza.okoildemo.loadweb.LoadWebActivity;
import com.evtaza.okoildemo.utils.ToastUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.InputStream;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareActivity extends BaseActivity implements View.OnClickListener, IWeiboHandler.Response, IUiListener {
    private ActivityShareBinding binding;
    public IWXAPI wxApi;
    private Tencent tencent;
    /**
     * Held in a field because the posted Runnable reads the QQ bundle later, after dispatchShare
     * has returned.
     */
    private Bundle params;
    /**
     * Written by dispatchShare just before each share and read afterwards by the worker threads.
     */
    private String shareUrl;
    /**
     * 0 for taps that do not share; 1 for WeChat chat, 2 for Moments, 3 for QQ and 4 for Weibo,
     * matching the click cases.
     */
    private int shareType;
    private IWeiboShareAPI weiboApi;
    /**
     * Null until the first successful load; nothing here sets it back to null, and share taps do
     * nothing while it is null.
     */
    private ShareEntity shareEntity;
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        setActionBarTitle("\u9080\u8bf7\u6709\u5956");
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",true);
        // The app is registered with WeChat here, before any sendReq call made by
        // WeChatShareThread.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Sina Weibo
        weiboApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // If this activity was launched with a Weibo result in its intent, that result is routed
        // to onResponse.
        weiboApi.handleWeiboResponse(getIntent(), this);
        weiboApi.registerApp();
        loadShareInfo();
        binding.setClickListener(this);
        // Paired with the unregister call in onDestroy; while registered, onMessageEvent receives
        // posted events.
        EventBus.getDefault().register(this);

    }
    /**
     * This method fetches share info, and only when a user is logged in. Null
     * data keeps the previous entity. Binding the entity fills the layout with its values.
     */
    public void loadShareInfo() {
            // Logged-out users trigger no request at all, so shareEntity stays as it was.
            if(AppApplication.getInstance().getLoginEntity()!=null){
                // The loading indicator shown here is hidden in onFinish.
                showLoading();
                ApiClient.INSTANCE.getService().createdShareActivity()
                        .enqueue(new ApiCallback<ShareEntity>() {
                            @Override
                            protected void onFinish() {
                                hideLoading();
                            }
                            @Override
                            protected void onSuccess(ShareEntity data, PageInfo pi) {
                                if(data!=null) {
                                    shareEntity = data;
                                    binding.setShareEntity(shareEntity);
                                }
                            }
                            @Override
                            protected void onError(String error) {
                                ToastUtils.show(error);
                            }
                            @Override
                            protected void onUnauthorized() {
                                // Nothing beyond the base callback's handling.
                                super.onUnauthorized();
                            }
                        });
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Passes QQ results to the IUiListener methods of this activity.
        Tencent.onActivityResultData(requestCode, resultCode, intent, this);
        // The three result codes accepted here all make the same handleResultData call, and only
        // while the last share target was QQ (type 3).
        if (requestCode == 10100) {
            if (shareType==3 && resultCode == 10103){
                Tencent.handleResultData(intent, this);
            } else if (shareType==3 && resultCode == 10104){
                Tencent.handleResultData(intent, this);
            }else if (shareType==3 && resultCode == 11103){
                Tencent.handleResultData(intent, this);
            }
        }

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onClick(View v) {
        // Views with any other id leave shareType unchanged, so the check after the switch only
        // writes the same value again.
        switch (v.getId()) {
            case R.id.tv_exchange: {
					// Resetting to 0 makes the check after the switch skip setType.
					shareType = 0;
                openActivity(IntegralMallActivity.class);
            }
            break;
            case R.id.tv_action_content: {// activity description button
					shareType = 0;
                Intent intent = new Intent(ShareActivity.this, LoadWebActivity.class);
                intent.putExtra("mTitle", "\u6d3b\u52a8\u8bf4\u660e");
                intent.putExtra("mLoadUrl", AppConstants.ACTIVITY_DESCRIPTION_URL);
                startActivity(intent);
            }
                break;
            case R.id.ll_logo1: {// WeChat
					// A tap is ignored while no campaign has loaded. Without the app installed,
					// only a toast is shown, but shareType keeps the new value.
					if (shareEntity != null) {
						shareType = 1;
						if(isAppInstalled(this,"com.tencent.mm")){
							shareType = 1;
							shareEntity.setType(shareType);
							dispatchShare(shareEntity);
						} else {
							ToastUtils.show("\u672a\u5b89\u88c5\u5fae\u4fe1");
                     break;
						}
					} else {
                    break;
							}
            }
            break;
            case R.id.ll_logo2: {// WeChat Moments
					if (shareEntity != null) {
						shareType = 2;
						if(isAppInstalled(this,"com.tencent.mm")){
							shareType = 2;
							shareEntity.setType(shareType);
							dispatchShare(shareEntity);
						}else {
							ToastUtils.show("\u672a\u5b89\u88c5\u5fae\u4fe1");
                    break;
						}
					} else {
						break;
							}
            }

            break;
            case R.id.ll_logo3: {// QQ friends
					if (shareEntity != null) {
						shareType = 3;
						if(isAppInstalled(this,"com.tencent.mobileqq")){
							shareType = 3;
							shareEntity.setType(shareType);
							dispatchShare(shareEntity);
						}else {
							ToastUtils.show("\u672a\u5b89\u88c5QQ");
                    break;
						}
					} else {
						break;
							}
            }
            break;
            case R.id.ll_logo4: {// Sina Weibo
					if (shareEntity != null) {
						shareType = 4;
						if(isAppInstalled(this,"com.sina.weibo")){
							shareType = 4;
							shareEntity.setType(shareType);
							dispatchShare(shareEntity);
						}else {
							ToastUtils.show("\u672a\u5b89\u88c5\u65b0\u6d6a\u5fae\u535a");
                    break;
						}
					} else {
						break;
							}
            }
            break;
        }
				// Writes the target onto the entity even when the app was missing. For example,
				// tapping WeChat without it installed leaves shareType 1, so the entity's type
				// becomes 1 although no share was sent.
				if (shareType!=0){
				shareEntity.setType(shareType);
			}
    }

				private void dispatchShare(ShareEntity shareEntity) {
					if (shareEntity != null) {
						// Every "/private-server/" is removed from the base URL before the page
						// path is added. For example, a base of X/private-server/ with shareId 7
						// becomes X/private-web/shareActivity.html?id=7.
						shareUrl = AppApplication.getInstance().getBaseUrl().replace("/private-server/", "") + "/private-web/shareActivity.html?id=" + shareEntity.shareId;
						Log.e("URL", shareUrl);
						if (shareEntity.type == 1) {
							// The ternary is true only when getWXAppSupportAPI() returns at least
							// 570425345; lower values show a toast instead.
							if (wxApi.getWXAppSupportAPI() < 570425345? false:true) {
								// A separate thread is used because the share first downloads the
								// image over the network.
								new WeChatShareThread().start();
							}else {
								ToastUtils.show("\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e");
							}
						} else if (shareEntity.type == 2) {
							if (wxApi.getWXAppSupportAPI() < 570425345? false:true) {
								new WeChatShareThread().start();
							}else {
								ToastUtils.show("\u5fae\u4fe1\u7248\u672c\u8fc7\u4f4e");
							}
						}else  if (shareEntity.type == 3) {
							// QQ gets the image as a URL inside the bundle, so no thumbnail is
							// downloaded or built for this path.
							params = new Bundle();
							params.putInt("req_type", 1);
							params.putString("title", shareEntity.shareTitle);
							params.putString("summary", shareEntity.shareSubTitle);
							params.putString("targetUrl", shareUrl);
							params.putString("imageUrl", shareEntity.getShareImageUrl());
							params.putString("cflag", "\u5176\u5b83\u9644\u52a0\u529f\u80fd");
							// share to QQ on the main thread
							ThreadManager.getMainHandler().post(new Runnable() {
								@Override
								public void run() {
									tencent.shareToQQ(ShareActivity.this, params, ShareActivity.this);
								}
							});
					
						} else  if (shareEntity.type == 4) {
							new WeiboShareThread().start();
						}
				
					}
				}
    @Override
    public void onResponse(BaseResponse baseResp) {
        if (baseResp != null) {
            switch (baseResp.errCode) {
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Results that arrive on a new intent to this running activity reach the Weibo handler,
        // just as the launch intent does in initView.
        weiboApi.handleWeiboResponse(intent, this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Retries only while nothing has loaded. Once a campaign is present, fresh data comes only
        // from event 501.
        if(shareEntity==null) {
            loadShareInfo();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread; any index other than 501 is ignored.
        switch (event.getIndex()) {
            case 501:
                loadShareInfo();
                break;
        }
    }
    private String makeTransactionId(final String type) {
        // A null type gives just the current millisecond count; "webpage" gives "webpage" followed
        // by that count.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Reads shareUrl, shareEntity and shareType when it runs, so a later tap that changes them
     * before then alters what is sent.
     */
    public class WeChatShareThread extends Thread {
        @Override
        public void run() {
            try {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = shareUrl;
             
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = shareEntity.shareTitle;
            
                msg.description =shareEntity.shareSubTitle;
							URL myFileUrl = new URL(shareEntity.getShareImageUrl());
							// The stream is closed in finally even when decoding throws.
							InputStream in = myFileUrl.openStream();
							Bitmap originalBitmap;
							try {
								originalBitmap = BitmapFactory.decodeStream(in);
							} finally {
								in.close();
							}
                // The thumbnail is forced to 120 wide by 150 high whatever the source's aspect
                // ratio. The original is recycled here and the thumbnail inside compressToPng. If
                // decoding returned null, the scaling call throws and the catch below drops the
                // share.
                Bitmap thumb = Bitmap.createScaledBitmap(originalBitmap, 120, 150, true);
                originalBitmap.recycle();
                msg.thumbData = BitmapUtils.compressToPng(thumb, true);
                
							SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = makeTransactionId("webpage");
                req.message = msg;
                // shareType 1 sends to a chat session; any other value, in practice 2, posts to
                // the timeline.
                if(shareType==1){
									req.scene = SendMessageToWX.Req.WXSceneSession;
									wxApi.sendReq(req);
								}else{
									req.scene = SendMessageToWX.Req.WXSceneTimeline;
									wxApi.sendReq(req);
								}
            } catch (Exception e) {
							e.printStackTrace();
						}
        }
    }
    /**
     * Builds the same 120 by 150 PNG thumbnail as the WeChat thread, but sends a Weibo web page
     * object instead.
     */
    public class WeiboShareThread extends Thread {
        @Override
        public void run() {
            try {
                WeiboMessage weiboMessage = new WeiboMessage();
                WebpageObject webpage = new WebpageObject();
                // Gives each web page object a fresh GUID as its identifier.
                webpage.identify = Utility.generateGUID();
                webpage.title = shareEntity.shareTitle;
                webpage.description = shareEntity.shareSubTitle;
								URL myFileUrl = new URL(shareEntity.getShareImageUrl());
								InputStream in = myFileUrl.openStream();
								Bitmap originalBitmap;
								try {
									originalBitmap = BitmapFactory.decodeStream(in);
								} finally {
									in.close();
								}
                Bitmap thumb = Bitmap.createScaledBitmap(originalBitmap, 120, 150, true);
							  originalBitmap.recycle();
                webpage.thumbData = BitmapUtils.compressToPng(thumb, true);
                webpage.actionUrl = shareUrl;
                webpage.defaultText = "Webpage \u9ed8\u8ba4\u6587\u6848";
                weiboMessage.mediaObject = webpage;
                SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
                // Unlike WeChat, the transaction is the bare millisecond count with no type
                // prefix.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = weiboMessage;
                weiboApi.sendRequest(ShareActivity.this, request);
            } catch (Exception e) {
							e.printStackTrace();
						}
        }
    }
}
