package com.evtaza.wxapi;

/**
 * 微信支付回调页面: the WeChat app returns here after a payment (package.wxapi.WXPayEntryActivity).
 * It hands the result on as WXEntryActivity does: a WxRespEvent (type and errCode; the paying
 * screen then asks the server for the payment status), then this page closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
