/*
 * Holds the log reporter's upload settings together with the outcome of a report. Defaults come
 * from field initializers and the constructor, and each value is read or replaced through its
 * getter and setter. The result code and failure message describe an upload result. The static
 * success flag is shared by all instances.
 */
package com.app.logreport.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportConfig implements Serializable {

    /**
     * Static, so one value serves every instance, and only a static getter reads it.
     */
    private static boolean isReportSuccess;

    /**
     * 分开结果0成功，其它为失败
     */
    private int result;

    /**
     * 失败消息
     */
    private String message;

    /**
     * By default logging is on, wifi-only upload is off, the batch count is 40, the file size cap
     * is 20 and both stale values are -1.
     */
    private boolean logEnabled = true;

    /**
     * Together with logMaxInterval it bounds an interval, 30 to 300 by default. The setters store
     * any int without checking the pair against each other.
     */
    private int logMinInterval = 30;

    private int logMaxInterval = 300;

    /**
     * 多少条开始上传
     */
    private int logBatchCount = 40;

    /**
     * 只允许wifi上传
     */
    private boolean logWifiOnly = false;

    /**
     * 是否允许保持到本地
     */
    private int logMaxStale = -1;

    /**
     * 日志文件大小上限
     */
    private int logFileMaxSize = 20;

    /**
     * 是否允许备份数据到本地
     */
    private int logBIMaxStale = -1;

    /**
     * 只接受大于等于该等级的日志
     */
    private int logMinLevel = LogLevel.WARN.getLevel();

    /**
     * The constructor fills it with four host names. The getter hands out this list itself, so a
     * caller's changes alter the config. setLogDomainWhiteList replaces it whole, and those
     * defaults go with it.
     */
    private List<String> logDomainWhiteList = new ArrayList<>();

    /**
     * 白名单中添加
     */
    public ReportConfig() {
        logDomainWhiteList.add("aq.api.alpha.example");
        logDomainWhiteList.add("aq.api.beta.example");
        logDomainWhiteList.add("api.beta.example");
        logDomainWhiteList.add("api.alpha.example");
    }

    /**
     * @return logDomainWhiteList
     */
    public List<String> getLogDomainWhiteList() {
        return logDomainWhiteList;
    }

    /**
     * @param logDomainWhiteList
     */
    public void setLogDomainWhiteList(List<String> logDomainWhiteList) {
        this.logDomainWhiteList = logDomainWhiteList;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public int getLogMinInterval() {
        return logMinInterval;
    }

    public void setLogMinInterval(int logMinInterval) {
        this.logMinInterval = logMinInterval;
    }

    public int getLogMaxInterval() {
        return logMaxInterval;
    }

    public void setLogMaxInterval(int logMaxInterval) {
        this.logMaxInterval = logMaxInterval;
    }

    public int getLogBatchCount() {
        return logBatchCount;
    }

    public void setLogBatchCount(int logBatchCount) {
        this.logBatchCount = logBatchCount;
    }

    public boolean isLogWifiOnly() {
        return logWifiOnly;
    }

    public void setLogWifiOnly(boolean logWifiOnly) {
        this.logWifiOnly = logWifiOnly;
    }

    public int getLogMaxStale() {
        return logMaxStale;
    }

    public void setLogMaxStale(int logMaxStale) {
        this.logMaxStale = logMaxStale;
    }

    /**
     * Defaults to WARN's rank, 2. Under the accept-at-or-above rule, INFO at 1 falls below it, and
     * WARN at 2 or any higher rank meets it.
     */
    public int getLogMinLevel() {
        return logMinLevel;
    }

    public void setLogMinLevel(int logMinLevel) {
        this.logMinLevel = logMinLevel;
    }

    /**
     * 是否上报成功
     */
    public static boolean isReportSuccess() {
        return isReportSuccess;
    }

    /**
     * 上传结果
     */
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * 错误消息
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLogFileMaxSize() {
        return logFileMaxSize;
    }

    /**
     * @param logFileMaxSize
     */
    public void setLogFileMaxSize(int logFileMaxSize) {
        this.logFileMaxSize = logFileMaxSize;
    }

    /**
     * @return logBIMaxStale
     */
    public int getLogBIMaxStale() {
        return logBIMaxStale;
    }

    /**
     * @param logBIMaxStale
     */
    public void setLogBIMaxStale(int logBIMaxStale) {
        this.logBIMaxStale = logBIMaxStale;
    }

}
