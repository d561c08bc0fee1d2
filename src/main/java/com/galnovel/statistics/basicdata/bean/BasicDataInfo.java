/*
 * Flat record of the fields shared by every static and dynamic report. Its public strings carry no
 * logic, so filling them, including the "-1" placeholder, is the caller's job, and an unset field
 * stays null.
 */
package com.galnovel.statistics.basicdata.bean;

import java.io.Serializable;

/**
 * 基础数据: 每条静态、动态数据都带的公共字段, 取不到的填 "-1"
 */
public class BasicDataInfo implements Serializable {
    public String function_id;
    public String createdate;
    public String clientip;
    public String sid;
    public String seq;
    public String extkey;
    public String clienttime;
    public String uuid;
    public String networkInfo;
    public String client;
    public String clientversion;
    public String build;
    public String region;
    public String province;
    public String provinceid;
    public String city;
    public String cityid;
    public String district;
    public String districtid;
    public String operators;
    public String androidId;
}
