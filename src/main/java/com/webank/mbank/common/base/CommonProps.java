/*
 * Gathers device and app properties into one lazily created shared instance. init fills each field
 * only while it is still empty or zero, so repeated calls keep earlier values, and toMap turns the
 * fields into a map through a Gson round trip keyed by the single-letter serialized names. The
 * device id is derived from the IMEI and MAC address, so those two are read before it. Call init
 * before toMap, because the map is cached after its first non-empty build.
 */
package com.webank.mbank.common.base;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.webank.mbank.common.utils.AndroidUtil;
import com.webank.mbank.common.utils.Logger;
import com.sylavel.baselibrary.util.Md5Util;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备及应用信息; 序列化后的键名保持为单字母
 */

public class CommonProps {



    /**
     * Stays 0 unless init finds the device rooted, then becomes 1; a 0 is checked again on every
     * init.
     */
    @SerializedName("m")
    private int rootState;

    @SerializedName("h")
    private String androidId;

    @SerializedName("e")
    private String deviceId;

    @SerializedName("f")
    private String imei;

    @SerializedName("g")
    private String macAddress;



    @SerializedName("i")
    private String brand;

    @SerializedName("j")
    private String model;

    /**
     * Static, so Gson leaves it out of the serialized map.
     */
    private static String TAG = "CommonProps";
    @SerializedName("b")
    private int versionCode;
    @SerializedName("c")
    private String versionName;


    @SerializedName("k")
    private int sdkVersion;
    @SerializedName("l")
    private String osRelease;


    @SerializedName("d")
    private String packageName;

    @SerializedName("n")
    private String signature;

    /**
     * Cache filled by toMap; it is null during the first serialization and Gson skips null fields
     * by default, so the map does not contain itself.
     */
    @SerializedName("p")
    private HashMap<String,Object> propsMap;

    private static CommonProps instance;

    /**
     * Nulls are replaced in the fields themselves before joining, so the seed never holds the text
     * "null" and later reads of imei or macAddress see an empty string.
     */
    private String buildDeviceSeed(){
        if(imei==null){
            imei = "";
        }
        if(macAddress == null){
            macAddress = "";
        }
        return imei+macAddress;
    }

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public static synchronized CommonProps getInstance() {
        if (instance == null) {
            instance = new CommonProps();
        }

        return instance;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevice_id() {
        return deviceId;
    }

    public String getModel() {
        return model;
    }


    /**
     * A null context leaves every field untouched; an exception stops filling the remaining fields
     * and is only logged.
     */
    public void init(Context application){


        try {


                if(application!=null){

                    if(TextUtils.isEmpty(packageName)){
                        packageName = application.getPackageName();
                    }

                    if(versionCode==0||TextUtils.isEmpty(versionName)){
                        versionCode = AndroidUtil.getVersionCode(application);
                        versionName = AndroidUtil.getVersionName(application);

                    }
                    if(TextUtils.isEmpty(imei)){
                        imei = AndroidUtil.getIMEI(application);
                    }
                    if(TextUtils.isEmpty(macAddress)) {
                        macAddress = AndroidUtil.getLocalMacAddress(application);
                    }
                    if(TextUtils.isEmpty(androidId)) {
                        androidId = AndroidUtil.getAndroidId(application);
                    }

                    if(TextUtils.isEmpty(model)) {
                        model = Build.MODEL;
                    }

                    if(TextUtils.isEmpty(brand)) {
                        brand = Build.BRAND;
                    }
                    if(0==sdkVersion) {
                        sdkVersion = Build.VERSION.SDK_INT;
                    }

                    if(TextUtils.isEmpty(osRelease)) {
                        osRelease = Build.VERSION.RELEASE;
                    }


                    // Must follow the IMEI and MAC reads above, since the seed is built from them.
                    if(TextUtils.isEmpty(deviceId)){
                       deviceId = Md5Util.md5(buildDeviceSeed());
                    }
                    if(0==rootState) {
                        if (AndroidUtil.isRoot()){
                            rootState = 1;
                        }
                    }
                    if(TextUtils.isEmpty(signature)) {
                        signature = AndroidUtil.getSignature(application);
                    }
                }
            }catch (Exception e){
                Logger.e(TAG,e);
            }

        // Calls toMap twice; the second call returns the map cached by the first.
        Logger.i(TAG,toMap()!=null?toMap().toString():" toMap isEmpty ");

    }

    @SuppressWarnings("unchecked")
    public Map toMap(){
        // Rebuilt only while the cache is null or empty; once filled, later field changes are not
        // reflected in it.
        if(propsMap ==null||propsMap.isEmpty()){
            try {
                Gson payWay = new Gson();

                // Serializing this object and parsing it back into a HashMap yields the
                // single-letter keys; numbers come back as Double, so a versionCode of 5 appears
                // as 5.0.
                propsMap = payWay.fromJson(payWay.toJson(this),HashMap.class);
            }catch (Exception e){
                Logger.e(TAG,e);
            }
        }
        return propsMap;
    }


}
