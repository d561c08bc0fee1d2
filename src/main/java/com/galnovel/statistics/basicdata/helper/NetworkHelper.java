/*
 * Reads telephony, wifi, connectivity and JVM properties into strings, returning "-1" when a value
 * cannot be read. Each method looks its service up again and keeps no state besides the
 * application context. Only the phone number and the network state check a permission before
 * reading.
 */
package com.galnovel.statistics.basicdata.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.galnovel.statistics.basicdata.Utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络信息: 运营商、网络类型、ip 与代理
 */
public class NetworkHelper {

    private static final String UNKNOWN = "-1";
    private static volatile NetworkHelper sInstance;
    private final Context mContext;

    private NetworkHelper(Context context) {
        // Same singleton rule as the other helpers: the first context passed is the one kept.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static NetworkHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (NetworkHelper.class) {
                if (sInstance == null) {
                    sInstance = new NetworkHelper(context);
                }
            }
        }
        return sInstance;
    }

    private TelephonyManager getTelephonyManager() {
        return (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getNetworkOperatorName() {
        TelephonyManager tm = getTelephonyManager();
        // Needs no permission; with no SIM or network the name can be an empty string, which is
        // returned as is rather than "-1".
        return tm == null || tm.getNetworkOperatorName() == null ? UNKNOWN : tm.getNetworkOperatorName();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getNativePhoneNumber() {
        try {
            TelephonyManager tm = getTelephonyManager();
            if (tm == null || !Utils.checkPermission(mContext, Manifest.permission.READ_PHONE_STATE)) {
                return UNKNOWN;
            }
            String number = tm.getLine1Number();
            return number == null ? UNKNOWN : number;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    public String getCountryZipCode() {
        TelephonyManager tm = getTelephonyManager();
        String iso = tm == null ? null : tm.getSimCountryIso();
        // The SIM country comes in lowercase, so "cn" becomes "CN"; no SIM or an empty code gives
        // "-1".
        return iso == null || iso.isEmpty() ? UNKNOWN : iso.toUpperCase();
    }

    /**
     * 有电话功能为 "1"
     */
    public String isMobileCallPhone() {
        TelephonyManager tm = getTelephonyManager();
        // Any phone type other than NONE, such as GSM or CDMA, counts as a phone.
        return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE ? "1" : "0";
    }

    @SuppressLint("MissingPermission")
    public String getConnectedWifiMacAddress() {
        try {
            WifiManager manager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            // The BSSID is the MAC of the access point the device has joined, not the device's own
            // address.
            return info == null || info.getBSSID() == null ? UNKNOWN : info.getBSSID();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /**
     * host:port, 没有代理时为 "-1"
     */
    public String getProxyInfo() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // An empty host counts as no proxy; a host h with port 8080 gives "h:8080".
        return host == null || host.isEmpty() ? UNKNOWN : host + ":" + port;
    }

    /**
     * 第一个非回环的 IPv4 地址
     */
    public String getIPAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // A 4-byte address is IPv4. Interfaces are scanned in enumeration order, so
                    // with wifi and mobile both up the result depends on that order, and finding
                    // none gives "-1".
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    /**
     * wifi / mobile / none
     */
    @SuppressLint("MissingPermission")
    public String getNetworkState() {
        if (!Utils.checkPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return UNKNOWN;
        }
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Without the permission the answer is "-1", while a missing or disconnected network is
        // "none"; any connected type other than wifi, such as ethernet, is reported as "mobile".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
