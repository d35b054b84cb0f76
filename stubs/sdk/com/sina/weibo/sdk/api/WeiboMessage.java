// Stand-in for the old Weibo share SDK's WeiboMessage: the content of a Weibo post.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public BaseMediaObject mediaObject;
}
