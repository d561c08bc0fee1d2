/*
 * Classifies the active connection into integer codes: none, Wi-Fi, 2G, 3G, 4G, or other mobile.
 * The public no-argument method uses the application instance; the package-private overload is the
 * one DeviceHelper calls. Mobile links are classified by their radio subtype.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.app.shanjiang.main.MainApp;

/**
 * 网络类型（H5 通过 sdjj://networkType 和 networkType() 读取）
 */
public class NetworkUtils {

    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_2G = 2;
    public static final int NETWORK_3G = 3;
    public static final int NETWORK_4G = 4;
    /** 有移动网络但类型未知 */
    public static final int NETWORK_MOBILE = 5;

    /**
     * 0 无网络，1 wifi，2/3/4 为 2G/3G/4G，5 为其它移动网络
     */
    public static int getNetworkType() {
        // Uses the application instance, so it can be called without any Context.
        return getNetworkType(MainApp.getAppInstance());
    }

    static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is reported as no network rather than failing.
        if (manager == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // An active network that is not yet connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_WIFI;
        }
        // Connected types that are neither Wi-Fi nor mobile, such as Ethernet, are reported as
        // NETWORK_MOBILE as well.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NETWORK_MOBILE;
        }
        // Only cellular links reach this switch; subtypes are grouped by radio generation.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NETWORK_4G;
            // Any subtype not listed above, including newer radio types, is reported as generic
            // mobile.
            default:
                return NETWORK_MOBILE;
        }
    }
}
