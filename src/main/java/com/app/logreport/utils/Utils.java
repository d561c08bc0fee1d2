/*
 * Static helpers that take the application context from ContextUtils. They check runtime
 * permissions and network state, test a device uuid against a built-in list, and parse integers
 * without throwing. StorageManager calls checkPermission before disk access and calls
 * getNetworkType so uploads happen only on Wi-Fi.
 */
package com.app.logreport.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

/**
 * Title: Utils
 * Description: 通用工具类
 */
public class Utils {
    /**
     * 白名单设备的uuid
     */
    private static final String TEST_UUID =
            "fdaa768a-7242-443d-86fd-7f568d332325;" +
                    "a891a6d2-6338-468e-bd0e-4879cfd57c4a;" +
                    "10fea989-0591-4d51-b1a6-8e1f276e55a5;" +
                    "0b7d123f-78f7-4a16-a046-269394a863a8;" +
                    "5cdff5b8-0d22-4501-a2ab-15029e0e8f82;" +
                    "09285f01-4df1-426f-85e4-3db60d15aca8;" +
                    "420be58d-82ee-40c5-89e9-074878db9383;" +
                    "f4b4eb6f-ef9a-447d-b22c-d704ed6aa305;" +
                    "7f9b59cb-8e78-44fe-b7fd-3d012f1131bb;" +
                    "afdebeeb-93e7-4d6d-be75-359283f1ffa6;" +
                    "6c718a45-43fd-4028-9151-46f12b734a78;" +
                    "3ed94378-a2b2-429f-b50e-21825497c064;" +
                    "b5017a22-828a-48f8-8cec-8ed0b95d6bfb;" +
                    "f2a6b61b-f125-4744-adea-13d57f7f2807;";

    /**
     * 检测设备是否在白名单内
     *
     * @param uuid 设备信息
     * @return 是否存在白名单
     */
    public static boolean checkWhiteUUID(String uuid) {
        // A null or empty uuid returns false before the test. Otherwise this is a substring match
        // against the ';'-joined list, so part of a listed entry also matches.
        if (TextUtils.isEmpty(uuid)) {//uuid为空,直接返回false
            return false;
        }
        return TEST_UUID.contains(uuid);
    }

    /**
     * 判断某种权限是否允许
     *
     * @param permission 权限
     * @return 是否允许
     */
    public static boolean checkPermission(String permission) {
        Context context = ContextUtils.getContext();
        // Any result other than PERMISSION_GRANTED counts as not allowed.
        int result = ActivityCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @SuppressLint("MissingPermission")
    public static int getNetworkType() {
        // Returns 1 only for Wi-Fi in the CONNECTED or CONNECTING state. A missing permission,
        // service or available network, and any cellular connection, all give -1.
        if (!Utils.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return -1;
        }
        Context context = ContextUtils.getContext();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return -1;
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isAvailable()) {
            return -1;
        }

        // 判断是否是wifi链接
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 判断是否是wifi已经链接状态
        if (wifiInfo != null) {
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return 1;
            }
        }

        return -1;//非wifi网络不区分类型
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable() {
        // Returns false when the permission, the context, the service or an active network is
        // missing. Otherwise the active network's isAvailable decides.
        if (!Utils.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
            return false;
        }
        Context context = ContextUtils.getContext();
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                return activeNetInfo.isAvailable();
            }
        }
        return false;
    }

    public static int getIntegerSafety(String num) {
        // Any parse failure gives 0, e.g. null, "12a" or "3000000000", which is above int range.
        // "42" gives 42.
        try {
            return Integer.parseInt(num);
        } catch (Exception exception) {
            return 0;
        }
    }
}
