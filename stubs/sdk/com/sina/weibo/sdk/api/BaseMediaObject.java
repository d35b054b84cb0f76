// Stand-in for the old Weibo share SDK's BaseMediaObject: the fields common to shared media
// (the type of WeiboMessage.mediaObject).
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
}
