package com.evtaza.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evtaza.okoildemo.base.client.WxRespEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页面 (sign-in and share): the WeChat app returns here (package.wxapi.WXEntryActivity).
 * The answer goes to the screens as a WxRespEvent (type, errCode, and for a sign-in the auth
 * code), then this page closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp instanceof SendAuth.Resp) {
            event.setCode(((SendAuth.Resp) resp).code);
        }
        EventBus.getDefault().post(event);
        finish();
    }
}
