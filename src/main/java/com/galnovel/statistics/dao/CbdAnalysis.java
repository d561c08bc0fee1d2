/*
 * Holds one stored event row: a database id, the event's type, name, position, user and id, a text
 * log time, a creation Date and ten free text parameters. The no-arg constructor leaves every
 * field null. The full constructor sets all of them in a fixed order, and the accessors store and
 * return values unchecked. toString lists every field.
 */
package com.galnovel.statistics.dao;

import java.io.Serializable;

/**
 * Entity mapped to table "CBD_ANAYSLS". 一条事件埋点: 事件类型与名称、位置、用户、时间及 10 个自定义参数
 */
public class CbdAnalysis implements Serializable {

    /**
     * The id is a boxed Long, so a row can carry no id at all, as it does after the no-arg
     * constructor.
     */
    private Long id;
    private String param1;
    private String param2;
    private String param3;
    private String param4;
    private String param5;
    private String param6;
    private String param7;
    private String param8;
    private String param9;
    private String param10;
    /**
     * funType through logTime carry the same facts as fun_type through log_time in ConvertAnaysls,
     * in camelCase.
     */
    private String funType;
    private String funName;
    private String posId;
    private String userId;
    private String eventId;
    /**
     * logTime is free text while createDate is a Date, and nothing here keeps the two in
     * agreement.
     */
    private String logTime;
    private java.util.Date createDate;

    public CbdAnalysis() {
    }

    /**
     * Arguments follow field order: id, param1 to param10, then funType, funName, posId, userId,
     * eventId, logTime and createDate. Sixteen of them are Strings, so passing funName where
     * funType belongs still compiles and only shows up in the data.
     */
    public CbdAnalysis(Long id, String param1, String param2, String param3, String param4, String param5, String param6, String param7, String param8, String param9, String param10, String funType, String funName, String posId, String userId, String eventId, String logTime, java.util.Date createDate) {
        this.id = id;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.param6 = param6;
        this.param7 = param7;
        this.param8 = param8;
        this.param9 = param9;
        this.param10 = param10;
        this.funType = funType;
        this.funName = funName;
        this.posId = posId;
        this.userId = userId;
        this.eventId = eventId;
        this.logTime = logTime;
        this.createDate = createDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParam1() {
        return param1;
    }

    /**
     * Each setter stores its argument as given, with no trimming, length check or null guard.
     */
    public void setParam1(String param1) {
        this.param1 = param1;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }

    public String getParam3() {
        return param3;
    }

    public void setParam3(String param3) {
        this.param3 = param3;
    }

    public String getParam4() {
        return param4;
    }

    public void setParam4(String param4) {
        this.param4 = param4;
    }

    public String getParam5() {
        return param5;
    }

    public void setParam5(String param5) {
        this.param5 = param5;
    }

    public String getParam6() {
        return param6;
    }

    public void setParam6(String param6) {
        this.param6 = param6;
    }

    public String getParam7() {
        return param7;
    }

    public void setParam7(String param7) {
        this.param7 = param7;
    }

    public String getParam8() {
        return param8;
    }

    public void setParam8(String param8) {
        this.param8 = param8;
    }

    public String getParam9() {
        return param9;
    }

    public void setParam9(String param9) {
        this.param9 = param9;
    }

    public String getParam10() {
        return param10;
    }

    public void setParam10(String param10) {
        this.param10 = param10;
    }

    public String getFunType() {
        return funType;
    }

    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    /**
     * This returns the held Date instance, not a copy, so a caller who changes it changes this
     * record; the setter likewise keeps the caller's instance.
     */
    public java.util.Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(java.util.Date createDate) {
        this.createDate = createDate;
    }

    @Override
    public String toString() {
        // Every field is joined as name=value with no quoting, and null fields print as null. A
        // value holding a comma is therefore ambiguous: param1 "a, b" prints as param1=a, b.
        return "CbdAnalysis{" +
                "id=" + id +
                ", param1=" + param1 +
                ", param2=" + param2 +
                ", param3=" + param3 +
                ", param4=" + param4 +
                ", param5=" + param5 +
                ", param6=" + param6 +
                ", param7=" + param7 +
                ", param8=" + param8 +
                ", param9=" + param9 +
                ", param10=" + param10 +
                ", funType=" + funType +
                ", funName=" + funName +
                ", posId=" + posId +
                ", userId=" + userId +
                ", eventId=" + eventId +
                ", logTime=" + logTime +
                ", createDate=" + createDate +
                '}';
    }
}
