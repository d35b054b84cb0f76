/*
 * Turns Retrofit callback results into two outcomes for subclasses. success() and failure() are
 * final, and every path through them ends in exactly one call to onSuccess or onFailure. Transport
 * errors, null bodies and bodies that are not a ResponseWrapper become a one-entry Ret list with a
 * negative local code. A wrapper whose status is not SUCCESS passes the server's own Ret list
 * through. On a SUCCESS wrapper, the business sequence number and submit key are written to the
 * shared GlobalDataStorage before onSuccess runs, and retList2Message flattens any Ret list into
 * display text.
 */
package com.webank.mbank.common.api.base;

import android.text.TextUtils;

import com.webank.mbank.common.base.GlobalDataStorage;
import com.webank.mbank.common.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 基础请求消息的处理
 */
public abstract class WbCallback<T> implements Callback<T> {

    public static final int RET_CODE_NETWORK = -2;
    public static final int RET_CODE_FAILURE = -1;

    /**
     * 请求服务端失败
     */
    @Override
    public final void failure(RetrofitError error) {
        ArrayList<ResponseWrapper.Ret> retArrayList = new ArrayList<ResponseWrapper.Ret>();

        // Network-kind errors get code -2, so callers can tell lost connectivity apart from other
        // failures, which all get -1.
        if (error != null && RetrofitError.Kind.NETWORK.equals(error.getKind())) {
            Logger.e(error.getMessage());
            retArrayList.add(new ResponseWrapper.Ret(RET_CODE_NETWORK, "网络异常,请稍后重试"));

        } else if (error != null && error.getMessage() != null) {

            Logger.e(error.getMessage());
            retArrayList.add(new ResponseWrapper.Ret(RET_CODE_FAILURE, "网络异常，请稍后重试"));

        } else {
            Logger.e("error message is null");
            retArrayList.add(new ResponseWrapper.Ret(RET_CODE_FAILURE, "网络异常，请稍后重试"));
        }

        // A null error carries no Response, so null is passed; otherwise the error's own response
        // reaches onFailure.
        if (null == error) {
            onFailure(retArrayList, null);
        } else {
            onFailure(retArrayList, error.getResponse());
        }

    }

    /**
     * 打印响应Body
     */
    private void logResponse(Response response) {
        // Reads the whole body line by line, adding a newline after each line, and logs it.
        // Reading uses up the body stream, and IO errors are only printed.
        try {
            InputStream repsBody = response.getBody().in();
            BufferedReader reader = new BufferedReader(new InputStreamReader(repsBody));
            String line;
            StringBuilder builder = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                builder.append(line + "\n");
            }
            Logger.i("响应Body: " + builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 请求成功
     */
    @Override
    public final void success(T data, Response response) {
        if (data == null) {
            ArrayList<ResponseWrapper.Ret> retArrayList = new ArrayList<ResponseWrapper.Ret>();
            Logger.e("response is null");
            retArrayList.add(new ResponseWrapper.Ret(RET_CODE_FAILURE, "网络异常，请稍后重试"));
            onFailure(retArrayList, response);
            return;
        }
        if (data instanceof ResponseWrapper) {
            ResponseWrapper wraper = (ResponseWrapper) data;
            // The status is compared case-insensitively, so "success" also counts.
            if ("SUCCESS".equalsIgnoreCase(wraper.getStatus())) {
                // Null or empty values are skipped, so a number or key stored earlier is not
                // overwritten with nothing.
                if (!TextUtils.isEmpty(wraper.getBizSeqNo())) {
                    GlobalDataStorage.gDefault.get().setBizNo(wraper.getBizSeqNo());
                }
                if (!TextUtils.isEmpty(wraper.getSubmitKey())) {
                    GlobalDataStorage.gDefault.get().setSubmitKey(wraper.getSubmitKey());
                }
                onSuccess(data, response);
            } else {
                // The server's Ret list is passed on as it is; retList2Message also accepts a null
                // list.
                onFailure(wraper.getRetList(), response);
            }
        } else {
            Logger.w("Your response must extends ResponseWrapper");
            ArrayList<ResponseWrapper.Ret> retArrayList = new ArrayList<ResponseWrapper.Ret>();
            retArrayList.add(new ResponseWrapper.Ret(RET_CODE_FAILURE, "网络异常，请稍后重试"));
            onFailure(retArrayList, response);
        }
    }

    public abstract void onSuccess(T data, Response response);

    public abstract void onFailure(ArrayList<ResponseWrapper.Ret> retList, Response response);

    /**
     * Joins each Ret as message[code]; followed by a newline. For example, a Ret with code -2 and
     * message X gives "X[-2];\n", and a null or empty list gives an empty string.
     */
    public String retList2Message(ArrayList<ResponseWrapper.Ret> retList) {
        String message = "";
        if (retList != null) {
            for (ResponseWrapper.Ret ret : retList) {
                // 姓名[0001];
                message += String.format("%s[%s];\n", ret.getRetMessage(), ret.getRetCode());
            }
        }
        return message;
    }
}
