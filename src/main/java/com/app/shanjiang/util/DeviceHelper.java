/*
 * Lazy singleton that reports the current network as a short string label, translating
 * NetworkUtils' integer codes.
 */
package com.app.shanjiang.util;

import android.content.Context;

/**
 * 设备信息
 */
public class DeviceHelper {

    private static DeviceHelper instance;

    private final Context context;

    private DeviceHelper(Context context) {
        // Keeps the application context, so the singleton never pins an Activity; the context
        // passed on later getInstance calls is ignored.
        this.context = context.getApplicationContext();
    }

    public static synchronized DeviceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceHelper(context);
        }
        return instance;
    }

    /**
     * 当前网络："-1" 表示没有网络，否则为 "wifi"、"2g"、"3g"、"4g" 或 "mobile"
     */
    public String getNetworkState() {
        switch (NetworkUtils.getNetworkType(context)) {
            case NetworkUtils.NETWORK_NONE:
                return "-1";
            case NetworkUtils.NETWORK_WIFI:
                return "wifi";
            case NetworkUtils.NETWORK_2G:
                return "2g";
            case NetworkUtils.NETWORK_3G:
                return "3g";
            case NetworkUtils.NETWORK_4G:
                return "4g";
            // NETWORK_MOBILE and any other unlisted code fall through here to "mobile".
            default:
                return "mobile";
        }
    }
}
