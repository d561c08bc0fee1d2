/*
 * Holds one network request's measurements for the statistics store: timings kept as strings, two
 * connection flags, the HTTP state, the URL, two type labels, and a state code with an error
 * message. It has plain getters and setters and a short text form used when a URL is present.
 */
package com.galnovel.statistics.dao;

import android.text.TextUtils;

import java.io.Serializable;

public class CbdApi implements Serializable {

    /**
     * Boxed, so it can stay null while no key has been set.
     */
    private Long id;
    //DNS解析耗时 ms
    private String dnsTime;
    //连接耗时 ms
    private String connectionTime;
    //发起请求到收到响应的总时间 ms
    private String requestTime;
    //是否真实连接
    private boolean isRealConnection;
    //是否DNS缓存
    private boolean isDnsCache;
    //HTTPCODE 错误码
    private String responseState;
    //请求的URL地址
    private String requestUrl;
    //接口类型
    private String traceType;
    //平台类型
    private String platformType;
    /**
     * Their table columns are the ones DevOpenHelper adds when a version 2 database is upgraded to
     * version 3.
     */
    private String stateCode;
    private String errorMsg;

    /**
     * Arguments follow the field order above and end with stateCode and errorMsg. The two booleans
     * are primitives, so they can never be null, unlike the String fields.
     */
    public CbdApi(Long id, String dnsTime, String connectionTime, String requestTime, boolean isRealConnection, boolean isDnsCache,
                  String responseState, String requestUrl, String traceType, String platformType, String stateCode, String errorMsg) {
        this.id = id;
        this.dnsTime = dnsTime;
        this.connectionTime = connectionTime;
        this.requestTime = requestTime;
        this.isRealConnection = isRealConnection;
        this.isDnsCache = isDnsCache;
        this.responseState = responseState;
        this.requestUrl = requestUrl;
        this.traceType = traceType;
        this.platformType = platformType;
        this.stateCode = stateCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Leaves every String and id null and both flags false, for callers that fill the object
     * through setters.
     */
    public CbdApi() {
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getDnsTime() {
        return dnsTime;
    }

    public void setDnsTime(String dnsTime) {
        this.dnsTime = dnsTime;
    }

    public String getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(String connectionTime) {
        this.connectionTime = connectionTime;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public boolean getIsRealConnection() {
        return isRealConnection;
    }

    public void setIsRealConnection(boolean isRealConnection) {
        this.isRealConnection = isRealConnection;
    }

    public boolean getIsDnsCache() {
        return isDnsCache;
    }

    public void setIsDnsCache(boolean isDnsCache) {
        this.isDnsCache = isDnsCache;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getTraceType() {
        return traceType;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Returns an empty string when requestUrl is null or empty. Otherwise it gives the error
        // message and then the URL; for example, errorMsg "timeout" with url "/a" gives
        // ==msg:timeout===Url:/a, and a null errorMsg prints as null.
        StringBuffer sb = new StringBuffer();
        if(!TextUtils.isEmpty(getRequestUrl())){
            sb.append("==msg:"+getErrorMsg());
            sb.append("===Url:"+getRequestUrl());
        }
        return sb.toString();
    }
}
