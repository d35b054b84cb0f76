package com.webank.mbank.common.api.base;

/**
 * OPEN API 的响应格式: code 为 "0" 时 result 有效, 否则 msg 说明错误.
 */
public class OpenApiResponseWrapper<T> {

    private String code;
    private String msg;
    private String bizSeqNo;
    private T result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public T getResult() {
        return result;
    }
}
