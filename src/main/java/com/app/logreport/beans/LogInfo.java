/*
 * Holds one log record as a plain Serializable bean mapped to the LOG_INFO table. It has a Long id
 * plus string fields covering device and app details, session and user identity, network type, log
 * level and type, message, payload, stack, and per-request values. Every value other than id is a
 * String, so numbers and times must be formatted by the caller before they are set. Nothing here
 * validates or converts them.
 */
package com.app.logreport.beans;

import java.io.Serializable;

/**
 * Entity mapped to table "LOG_INFO". 一条日志: 设备、应用、网络与请求的基本信息, 全部以字符串保存
 */
public class LogInfo implements Serializable {

    /**
     * A boxed Long, so it can be null, unlike a primitive key.
     */
    private Long id;
    /**
     * Like every field here, this stays null until it is set.
     */
    private String os;
    private String sysVer;
    private String uuid;
    private String imei;
    private String chan;
    private String appType;
    private String appVer;
    /**
     * Level and type are free strings; nothing here limits them to a fixed set.
     */
    private String logLevel;
    private String logType;
    private String session;
    /**
     * Stored as given; this class does not encrypt or mask it.
     */
    private String token;
    private String uid;
    private String netType;
    /**
     * A string, so its format is whatever the caller writes.
     */
    private String logTime;
    private String msg;
    /**
     * data and stack hold arbitrary text, with no length limit here.
     */
    private String data;
    private String stack;
    /**
     * The request fields from here on are all strings, numeric ones included, so a number such as
     * 200 must be passed as "200".
     */
    private String url;
    private String serverIp;
    private String dnsTime;
    private String sslTime;
    private String connTime;
    private String ttfb;
    private String respTime;
    private String respState;
    private String statCode;
    /**
     * result and subCode are strings as well, so comparing them needs equals, not ==.
     */
    private String result;
    private String subCode;
    private String traceId;

    /**
     * Needed by code that creates the bean empty and fills it through setters.
     */
    public LogInfo() {
    }

    /**
     * Assigns every parameter to the field of the same name. All parameters after id are Strings
     * in field order, so two swapped arguments still compile and land in the wrong fields.
     */
    public LogInfo(Long id, String os, String sysVer, String uuid, String imei, String chan, String appType, String appVer, String logLevel, String logType, String session, String token, String uid, String netType, String logTime, String msg, String data, String stack, String url, String serverIp, String dnsTime, String sslTime, String connTime, String ttfb, String respTime, String respState, String statCode, String result, String subCode, String traceId) {
        this.id = id;
        this.os = os;
        this.sysVer = sysVer;
        this.uuid = uuid;
        this.imei = imei;
        this.chan = chan;
        this.appType = appType;
        this.appVer = appVer;
        this.logLevel = logLevel;
        this.logType = logType;
        this.session = session;
        this.token = token;
        this.uid = uid;
        this.netType = netType;
        this.logTime = logTime;
        this.msg = msg;
        this.data = data;
        this.stack = stack;
        this.url = url;
        this.serverIp = serverIp;
        this.dnsTime = dnsTime;
        this.sslTime = sslTime;
        this.connTime = connTime;
        this.ttfb = ttfb;
        this.respTime = respTime;
        this.respState = respState;
        this.statCode = statCode;
        this.result = result;
        this.subCode = subCode;
        this.traceId = traceId;
    }

    /**
     * Each getter and setter below only reads or writes its own field, with no copying or checks.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getSysVer() {
        return sysVer;
    }

    public void setSysVer(String sysVer) {
        this.sysVer = sysVer;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getChan() {
        return chan;
    }

    public void setChan(String chan) {
        this.chan = chan;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNetType() {
        return netType;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStack() {
        return stack;
    }

    public void setStack(String stack) {
        this.stack = stack;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getDnsTime() {
        return dnsTime;
    }

    public void setDnsTime(String dnsTime) {
        this.dnsTime = dnsTime;
    }

    public String getSslTime() {
        return sslTime;
    }

    public void setSslTime(String sslTime) {
        this.sslTime = sslTime;
    }

    public String getConnTime() {
        return connTime;
    }

    public void setConnTime(String connTime) {
        this.connTime = connTime;
    }

    public String getTtfb() {
        return ttfb;
    }

    public void setTtfb(String ttfb) {
        this.ttfb = ttfb;
    }

    public String getRespTime() {
        return respTime;
    }

    public void setRespTime(String respTime) {
        this.respTime = respTime;
    }

    public String getRespState() {
        return respState;
    }

    public void setRespState(String respState) {
        this.respState = respState;
    }

    public String getStatCode() {
        return statCode;
    }

    public void setStatCode(String statCode) {
        this.statCode = statCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
