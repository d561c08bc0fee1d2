/*
 * Builds snapshots of device, software and network facts for statistics reporting, from one
 * process-wide instance. The constructor gets the three helper singletons and registers a battery
 * receiver; both getters later read battery values from that receiver's static fields.
 * setBasicData fills the header fields that both report kinds share. getStaticData and
 * getDynamicData start from that header and add their own fields: the first mostly hardware and
 * identity values, the second current readings such as free space, CPU frequency, battery and IP
 * address. Values the code does not collect are set to the string -1.
 */
package com.galnovel.statistics.basicdata;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.os.Build;

import com.galnovel.statistics.basicdata.bean.BasicDataInfo;
import com.galnovel.statistics.basicdata.bean.DynamicDataInfo;
import com.galnovel.statistics.basicdata.bean.StaticDataInfo;
import com.galnovel.statistics.basicdata.helper.DeviceHelper;
import com.galnovel.statistics.basicdata.helper.NetworkHelper;
import com.galnovel.statistics.basicdata.helper.SoftwareHelper;
import com.galnovel.statistics.basicdata.receiver.BatteryBroadCastReceiver;

import java.util.Date;

/**
 * @Remark 基础数据收集
 */

public class BasicDataManager {

    /**
     * Volatile so that the double-checked lock in getInstance lets other threads see a fully
     * constructed instance.
     */
    private static volatile BasicDataManager basicDataManager;
    private final DeviceHelper deviceHelper;
    private final SoftwareHelper softwareHelper;
    private final NetworkHelper networkHelper;

    private BasicDataManager(Context context) {
        deviceHelper = DeviceHelper.getInstance(context);
        softwareHelper = SoftwareHelper.getInstance(context);
        networkHelper = NetworkHelper.getInstance(context);
        // Registered on the application context, so the receiver is not tied to the context passed
        // in. Battery-changed is a sticky broadcast, so the latest battery intent is delivered
        // right after registering instead of waiting for the next change.
        context.getApplicationContext().registerReceiver(new BatteryBroadCastReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Only the first call uses context; later calls return the existing instance and ignore the
     * argument.
     */
    public static synchronized BasicDataManager getInstance(Context context) {
        if (null == basicDataManager) {
            synchronized (BasicDataManager.class) {
                if (null == basicDataManager) {
                    basicDataManager = new BasicDataManager(context);
                }
            }
        }
        return basicDataManager;
    }


    /**
     * 收集 静态数据 (相对静态数据，需要较高权限)
     */
    public StaticDataInfo getStaticData() {
        // setBasicData returns the same object it is given, so the cast back to StaticDataInfo
        // always succeeds.
        StaticDataInfo staticDataInfo = (StaticDataInfo) setBasicData(new StaticDataInfo());

        // -1 marks a value this collector does not obtain; the same marker is used for every such
        // field below.
        staticDataInfo.unionId = "-1";
        staticDataInfo.subunionId = "-1";
        staticDataInfo.partner = "-1";
        //front facing camera
        staticDataInfo.frontCameraAvailable = Integer.parseInt(deviceHelper.hasFrontFacingCamera());
        //back facing camera
        staticDataInfo.rearCameraAvailable = Integer.parseInt(deviceHelper.hasBackFacingCamera());
        //sdcard存在
        staticDataInfo.hasSDcard = deviceHelper.existSDCard();
        staticDataInfo.isPipeExist = -1;
        //QEmu driver (emulator check)
        staticDataInfo.isQEmuDriverExist = softwareHelper.isQEmuDriverExist() ? 1 : 0;
        //特征值
        staticDataInfo.board = deviceHelper.getBoard();
        staticDataInfo.bootloader = deviceHelper.getBOOTLOADER();
        staticDataInfo.device = deviceHelper.getDeviceId();
        staticDataInfo.display = deviceHelper.getDisplay();
        staticDataInfo.fingerprint = deviceHelper.isFingerprintManager();
        staticDataInfo.hardware = deviceHelper.getDeviceHardware();
        staticDataInfo.radio = deviceHelper.getRadio();
        staticDataInfo.tags = deviceHelper.getBuildTag();
        //sd卡容量
        staticDataInfo.sdCid = "-1";
        staticDataInfo.totalDiskSpace = deviceHelper.getSDAllSize();
        staticDataInfo.memSize = deviceHelper.getTotalRam();
        staticDataInfo.wifiMac = deviceHelper.getCurrentNetworkHardwareAddress();
        staticDataInfo.btMac = deviceHelper.getBtMAC();
        staticDataInfo.imei = deviceHelper.getImei();
        staticDataInfo.imsi = deviceHelper.getImsi();
        //cpu
        staticDataInfo.maxCupFrequency = deviceHelper.getMaxCpuFreq();
        staticDataInfo.minCupFrequency = deviceHelper.getMinCpuFreq();
        staticDataInfo.cupType = deviceHelper.getCUPId();
        //运营商
        staticDataInfo.carrierName = networkHelper.getNetworkOperatorName();
        staticDataInfo.phoneNumber = networkHelper.getNativePhoneNumber();
        //sensors
        staticDataInfo.sensors = Utils.listToString(deviceHelper.getAllSensorNames());
        //手机名称
        staticDataInfo.deviceName = deviceHelper.getDeviceName();
        //平台名称
        staticDataInfo.platform = "android";
        //品牌
        staticDataInfo.brand = deviceHelper.getDeviceName();
        //手机型号
        staticDataInfo.model = deviceHelper.getDeviceModel();
        //国家编号
        staticDataInfo.mobileCountryCode = networkHelper.getCountryZipCode();
        //移动网络号码--无办法获取
        staticDataInfo.mobileNetworkCode = "-1";
        //包名
        staticDataInfo.appBundleIdentifier = softwareHelper.getPackageName();
        //Cpu数量
        staticDataInfo.physicalCpu = deviceHelper.getCPUNumber();

        //国家码
        staticDataInfo.isoCountryCode = softwareHelper.getISOCountryCode();
        //back camera flash
        staticDataInfo.rearCameraFlashAvailable = Integer.parseInt(deviceHelper.hasFlash());
        //是否有磁力计
        staticDataInfo.magnetometerAvailable = deviceHelper.isSensorSupport(Sensor.TYPE_MAGNETIC_FIELD);
        //GPS是否打开
        staticDataInfo.headingAvailable = deviceHelper.isGPSOpened();
        //是否支持打电话功能
        staticDataInfo.makePhoneAvailable = Integer.parseInt(networkHelper.isMobileCallPhone());
        //是否存在指纹
        staticDataInfo.touchidAvailable = Integer.parseInt(deviceHelper.isFingerprintManager());

        // The helper answers as text, so Integer.parseInt turns it into the int flag. It throws
        // NumberFormatException if the text is not a decimal integer, which aborts the whole
        // snapshot. The same holds for each parseInt field above.
        staticDataInfo.multiTouch = Integer.parseInt(deviceHelper.isSupportMultiTouch());
        staticDataInfo.serial = deviceHelper.getSerial();
        staticDataInfo.osVersion = deviceHelper.getDeviceVersion();
        staticDataInfo.screen = deviceHelper.getResolution();
        // Copied from the receiver's static field, so it holds whatever the last battery broadcast
        // set, or the field's initial value before any broadcast arrives.
        staticDataInfo.technology = BatteryBroadCastReceiver.technology;

        //SIM card identifier
        staticDataInfo.simSerialNumber = deviceHelper.getICCID();
        // Comma-joined; for example name X, model Y and version 11 give the text X,Y,11.
        staticDataInfo.buildInfo = deviceHelper.getDeviceName() + "," + deviceHelper.getDeviceModel() + "," + deviceHelper.getDeviceVersion();
        // The API level as decimal text; for example 33 becomes the string 33.
        staticDataInfo.sdkLevel = String.valueOf(Build.VERSION.SDK_INT);
        staticDataInfo.processCount = String.valueOf(softwareHelper.getProcessList().size());
        // Utils.listToString flattens the process names into one string, as is done for the sensor
        // names.
        staticDataInfo.processList = Utils.listToString(softwareHelper.getProcessList());

        staticDataInfo.isRoot = deviceHelper.isRoot();
        staticDataInfo.gis_location = "-1";
        staticDataInfo.macId = "-1";
        staticDataInfo.fileAbnormal = softwareHelper.getFileAbnormal();
        staticDataInfo.wifiRouterMac = networkHelper.getConnectedWifiMacAddress();
        staticDataInfo.proxyInfo = networkHelper.getProxyInfo();
        return staticDataInfo;
    }


    /**
     * 收集 动态数据
     */
    public DynamicDataInfo getDynamicData() {
        // Same cast reasoning as in getStaticData. The shared header, including a new uuid and
        // timestamps, is rebuilt on every call.
        DynamicDataInfo dynamicDataInfo = (DynamicDataInfo) setBasicData(new DynamicDataInfo());

        //暂无获取办法
        dynamicDataInfo.jdkey = "-1";
        dynamicDataInfo.whwswswws = "-1";
        //磁盘容量
        dynamicDataInfo.freeDiskSpace = deviceHelper.getSDFreeSize();
        //cpu频率
        dynamicDataInfo.cupFrequency = deviceHelper.getCurCpuFreq();
        //电池
        dynamicDataInfo.remainingBatteryLevel = BatteryBroadCastReceiver.remainingBatteryLevel;
        // The battery values here and below come from the receiver's static fields, so they
        // reflect the last battery-changed intent received rather than a new reading.
        dynamicDataInfo.batteryStatus = BatteryBroadCastReceiver.batteryStatus;
        //时间
        dynamicDataInfo.currentTime = Utils.date2String(new Date());
        // String.valueOf converts the stored voltage for the string field.
        dynamicDataInfo.valtage = String.valueOf(BatteryBroadCastReceiver.voltage);
        dynamicDataInfo.temperature = BatteryBroadCastReceiver.temperature;

        dynamicDataInfo.plugged = BatteryBroadCastReceiver.plugged;
        dynamicDataInfo.health = BatteryBroadCastReceiver.healthState;
        dynamicDataInfo.present = BatteryBroadCastReceiver.present;
        dynamicDataInfo.headphoneAttached = deviceHelper.getHeadPhoneAttached();

        dynamicDataInfo.ipAddress = networkHelper.getIPAddress();
        dynamicDataInfo.isvalidate = "-1";
        dynamicDataInfo.shshshfpb = "-1";
        return dynamicDataInfo;
    }


    /**
     * Fills the header fields common to both report kinds on the object passed in and returns that
     * same object, so callers can cast the result back to the subtype they created. The argument
     * must not be null.
     */
    public BasicDataInfo setBasicData(BasicDataInfo basicDataInfo) {
        basicDataInfo.function_id = "-1";
        basicDataInfo.createdate = Utils.date2String(new Date());
        basicDataInfo.clientip = networkHelper.getIPAddress();
        basicDataInfo.sid = "-1";
        basicDataInfo.seq = "-1";
        basicDataInfo.extkey = "-1";
        // createdate and clienttime each come from their own new Date, and both are formatted by
        // Utils.date2String.
        basicDataInfo.clienttime = Utils.date2String(new Date());
        basicDataInfo.uuid = Utils.getUUID();
        basicDataInfo.networkInfo = networkHelper.getNetworkState();
        basicDataInfo.client = "android";
        basicDataInfo.clientversion = softwareHelper.getVersionName();
        basicDataInfo.build = String.valueOf(softwareHelper.getVersionCode());
        // 设备所处地理位置
        basicDataInfo.region = deviceHelper.getUserRegion();
        basicDataInfo.province = "-1";
        basicDataInfo.provinceid = "-1";
        basicDataInfo.city = "-1";
        basicDataInfo.cityid = "-1";
        basicDataInfo.district = "-1";
        basicDataInfo.districtid = "-1";
        basicDataInfo.operators = networkHelper.getNetworkOperatorName();
        basicDataInfo.androidId = deviceHelper.getAndroidId();
        return basicDataInfo;
    }
}
