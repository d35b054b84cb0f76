// Stand-in for the old Weibo share SDK's IWeiboShareAPI: the calls an app makes to share to Weibo.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboShareAPI {

    /** Registers the app with the Weibo client; false when it cannot be reached. */
    boolean registerApp();

    /** Sends a share request to the Weibo client; false when nothing was sent. */
    boolean sendRequest(Activity activity, BaseRequest request);

    /** Delivers the response an Intent carries to handler; false when it carries none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
