/*
 * Wraps a PayParamData and fills it from a Bundle keyed by the KEY_* constants. Once filled,
 * isValid checks that all five values are present, and getStartUrl joins four of them into a URL
 * path.
 */
package com.webank.mbank.wepay.base;

import android.os.Bundle;
import android.text.TextUtils;

public class WePayParams {
    /**
     * Created once with the object and never replaced, so getData and getDataObject always return
     * this same instance.
     */
    private PayParamData data = new PayParamData();
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_NONCE = "nonce";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_ORDER_NO = "order_no";


    public PayParamData getData() {
        return data;
    }

    public Object getDataObject() {
        return getData();
    }

    /**
     * String concatenation writes a null field as the text "null", so call isValid first; the
     * order number is not part of the path.
     */
    public String getStartUrl() {
        return "https://test-open.payment.example/h/api/" + data.getAppId() + "/" + data.getUserId() + "/" + data.getNonce() + "/" + data.getSignature();
    }

    public boolean isValid() {
        // True only if all five fields are non-null and non-empty, the order number included.
        return !TextUtils.isEmpty(data.getAppId()) && !TextUtils.isEmpty(data.getUserId()) && !TextUtils.isEmpty(data.getNonce()) && !TextUtils.isEmpty(data.getSignature()) && !TextUtils.isEmpty(data.getOrderNo());
    }

    /**
     * A null bundle leaves the earlier values untouched, while a non-null bundle that lacks a key
     * sets that field to null, because getString returns null for a missing key.
     */
    public void setData(Bundle bundle) {
        if(bundle!=null) {
            data.setAppId(bundle.getString(KEY_APP_ID));
            data.setNonce(bundle.getString(KEY_NONCE));
            data.setSignature(bundle.getString(KEY_SIGNATURE));
            data.setUserId(bundle.getString(KEY_USER_ID));
            data.setOrderNo(bundle.getString(KEY_ORDER_NO));
        }
    }
}
