// Stand-in for the old Weibo share SDK's WeiboShareSDK: hands out an IWeiboShareAPI for a device
// without the Weibo app. Registering fails, sending reports "not sent", and a response is only
// delivered when an Intent carries one in the extras named below.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    /** Int extra: the response's errCode. Its presence marks an Intent as carrying a response. */
    public static final String EXTRA_RESP_ERR_CODE = "weibo.resp.errCode";
    /** String extra: the response's errMsg. */
    public static final String EXTRA_RESP_ERR_MSG = "weibo.resp.errMsg";
    /** String extra: the transaction of the request being answered. */
    public static final String EXTRA_RESP_TRANSACTION = "weibo.resp.transaction";

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new LocalWeiboShareAPI();
    }

    private static class LocalWeiboShareAPI implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            return false;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            return false;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_RESP_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_RESP_ERR_CODE, 0);
            response.errMsg = intent.getStringExtra(EXTRA_RESP_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_RESP_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
