/*
 * Extends the common record with values that stay fixed for a device or install. Capability flags
 * are ints while the rest are strings, so the two kinds default differently when never filled.
 */
package com.galnovel.statistics.basicdata.bean;

/**
 * 静态数据: 设备、系统与软件环境等相对不变的信息; 能力类字段 1 为有, 0 为无, -1 为取不到
 */
public class StaticDataInfo extends BasicDataInfo {
    /**
     * Java initialises these ints to 0, so a flag that is never assigned reads as "absent" rather
     * than the -1 used for unreadable values; a collector has to set -1 itself.
     */
    public int frontCameraAvailable;
    public int rearCameraAvailable;
    public int hasSDcard;
    public int isPipeExist;
    public int isQEmuDriverExist;
    public int rearCameraFlashAvailable;
    public int magnetometerAvailable;
    public int headingAvailable;
    public int makePhoneAvailable;
    public int touchidAvailable;
    public int multiTouch;
    public int isRoot;
    /**
     * String fields default to null, not "-1".
     */
    public String unionId;
    public String subunionId;
    public String partner;
    public String board;
    public String bootloader;
    public String device;
    public String display;
    public String fingerprint;
    public String hardware;
    public String radio;
    public String tags;
    public String sdCid;
    public String totalDiskSpace;
    public String memSize;
    public String wifiMac;
    public String btMac;
    public String imei;
    public String imsi;
    public String maxCupFrequency;
    public String minCupFrequency;
    public String cupType;
    public String carrierName;
    public String phoneNumber;
    public String sensors;
    public String deviceName;
    public String platform;
    public String brand;
    public String model;
    public String mobileCountryCode;
    public String mobileNetworkCode;
    public String appBundleIdentifier;
    public String physicalCpu;
    public String isoCountryCode;
    public String serial;
    public String osVersion;
    public String screen;
    public String technology;
    public String simSerialNumber;
    public String buildInfo;
    public String sdkLevel;
    public String processCount;
    public String processList;
    public String gis_location;
    public String macId;
    public String fileAbnormal;
    public String wifiRouterMac;
    public String proxyInfo;
}
