/*
 * Holds one API response in fields that have getters and no setters: a status, a business sequence
 * number, a submit key, a list of Ret errors and a result of the caller's type. The nested Ret
 * holds one error code and its message.
 */
package com.webank.mbank.common.api.base;

import java.util.ArrayList;

/**
 * 普通接口的响应格式: status 为 "SUCCESS" 时 result 有效, 否则 retList 列出错误.
 */
public class ResponseWrapper<T> {

    private String status;
    private String bizSeqNo;
    private String submitKey;
    private ArrayList<Ret> retList;
    private T result;

    public String getStatus() {
        return status;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getSubmitKey() {
        return submitKey;
    }

    public ArrayList<Ret> getRetList() {
        return retList;
    }

    public T getResult() {
        return result;
    }

    /**
     * One error: its code (kept as text, e.g. "-2") and message.
     */
    public static class Ret {
        private String retCode;
        private String retMessage;

        /**
         * The int code is stored through String.valueOf, so 404 becomes "404" and getRetCode hands
         * back text whatever number was given.
         */
        public Ret(int retCode, String retMessage) {
            this.retCode = String.valueOf(retCode);
            this.retMessage = retMessage;
        }

        public String getRetCode() {
            return retCode;
        }

        public String getRetMessage() {
            return retMessage;
        }
    }
}
