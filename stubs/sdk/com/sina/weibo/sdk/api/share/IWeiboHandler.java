// Stand-in for the old Weibo share SDK's IWeiboHandler: holds the callback for share responses.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {

    interface Response {
        void onResponse(BaseResponse response);
    }
}
