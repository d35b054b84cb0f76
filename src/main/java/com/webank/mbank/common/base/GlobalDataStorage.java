/*
 * Holds shared string values (app id, sequence number, version, submit key, CSRF token) in one
 * instance reached through gDefault.get(). Only getBizSeqNo and getSubmitKey turn an unset value
 * into an empty string; the other getters can return null.
 */
package com.webank.mbank.common.base;

public class GlobalDataStorage {


    private String appId;
    private String bizSeqNo;
    private String version;
    private String submitKey;

    private String csrfToken;


    /**
     * Created lazily on the first get(); the private constructor keeps other classes from making
     * more.
     */
    public static final Singleton<GlobalDataStorage> gDefault = new Singleton<GlobalDataStorage>(){

        @Override
        protected GlobalDataStorage create() {
            return new GlobalDataStorage();
        }
    };

    private GlobalDataStorage() {

    }

    public String getApp_id() {
        return appId;
    }

    public String getBizSeqNo() {
        return bizSeqNo==null ? "" : bizSeqNo;
    }

    public String getCsrfToken() {
        return csrfToken;
    }

    public String getSubmitKey() {
        return submitKey==null?"":submitKey;

    }

    public String getVersion() {
        return version;
    }

    public void setApp_id(String app_id) {
        this.appId = app_id;
    }

    public void setBizNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }


    public void setCsrfToken(String csrfToken) {
        this.csrfToken = csrfToken;
    }


    public void setSubmitKey(String submitKey) {
        this.submitKey = submitKey;
    }


    public void setVersion(String version) {
        this.version = version;
    }

}
