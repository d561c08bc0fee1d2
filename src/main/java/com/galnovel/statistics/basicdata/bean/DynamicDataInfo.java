/*
 * Extends the common record with values that change during a session; every field is a string, and
 * an unset field stays null rather than "-1".
 */
package com.galnovel.statistics.basicdata.bean;

/**
 * 动态数据: 电量、磁盘、频率、网络地址等随时变化的信息
 */
public class DynamicDataInfo extends BasicDataInfo {
    public String jdkey;
    public String whwswswws;
    public String freeDiskSpace;
    public String cupFrequency;
    public String remainingBatteryLevel;
    public String batteryStatus;
    public String currentTime;
    public String valtage;
    public String temperature;
    public String plugged;
    public String health;
    public String present;
    public String headphoneAttached;
    public String ipAddress;
    public String isvalidate;
    public String shshshfpb;
}
