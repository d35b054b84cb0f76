package com.evtaza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调页面: the WeChat app returns here after a payment (package.wxapi.WXPayEntryActivity).
 * The result goes to the paying screen as a WxRespEvent (type and errCode; the screen then asks
 * the server for the payment status), then this page closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 微信开放平台应用ID
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // handleIntent calls onReq/onResp for a WeChat answer; anything else just closes the page.
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WxRespEvent event = new WxRespEvent();
        event.setType(resp.getType());
        event.setErrCode(resp.errCode);
        EventBus.getDefault().post(event);
        finish();
    }
}
