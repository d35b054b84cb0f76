// Stand-in for the old Weibo share SDK's SendMessageToWeiboRequest: a request to post a message.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;
}
