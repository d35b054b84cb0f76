// Stand-in for Umeng push's UMessage: a pushed message; custom holds the app's own payload.
package com.umeng.message.entity;

public class UMessage {

    public String custom;
}
