/*
 * Gathers the device, app, user and session values that go with a log report. Device values come
 * from PackageManager, TelephonyManager, ConnectivityManager and Settings, and most fall back to
 * "unknown" or the android id when a permission or lookup fails. User values are read from one
 * shared-preferences file, and the stored token is decrypted with AESCrypt. A session id is kept
 * in a static field; getSession creates it lazily, and the 30-second timer from startSessionTimer
 * replaces it. The timer's Disposable is also kept statically so cancelSessionTimer can stop it.
 */
package com.app.logreport.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.logreport.Constants;
import com.app.logreport.http.CustomObserver;
import com.orhanobut.logger.Logger;
import com.scottyab.aescrypt.AESCrypt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.util.concurrent.TimeUnit;

/**
 * Title: LogUtils
 * Description: 日志上报的时候需要的基本参数
 */
public class LogUtils {

    private static String SESSION; // 会话标识,计时结束后重新生成

    private static Disposable mDisposable;
    /**
     * 获取渠道
     *
     * @param context 需要context
     * @return 渠道字符串
     */
    public static String getChannel(Context context) {
        // Reads a fixed manifest meta-data key. A missing key gives null from Bundle.getString,
        // while any exception, such as a null metaData bundle, gives "appchannel".
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            return channel;
        } catch (Exception e) {
            return "appchannel";
        }
    }

    /**
     * 获取设备版本
     *
     * @return 设备版本
     */
    public static String getDeviceVersion() {
        return android.os.Build.VERSION.RELEASE;
    }



    /**
     * 检测上下文是否有该权限
     *
     * @param context    上下文
     * @param permission 权限
     * @return 是否允许
     */
    private static boolean checkPermission(Context context, String permission) {
        int result = ActivityCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断获取当前网络是wifi还是4g，接口类型
     *
     * @param context 上下文
     * @return 网络类型
     */
    public static String getNetworkState(Context context) {
        // Returns "unknown" when the permission, the service or an available active network is
        // missing.
        if (!checkPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "unknown";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "unknown";
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isAvailable()) {
            return "unknown";
        }

        // 判断是否是wifi链接
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 判断是否是wifi已经链接状态
        if (wifiInfo != null) {
            // Wi-Fi in the CONNECTED or CONNECTING state wins over any cellular type, even when
            // the active network is a different one.
            NetworkInfo.State state = wifiInfo.getState();
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return "wifi";
            }
        }

        // Reached only without Wi-Fi. The telephony type is grouped into generations, and any type
        // not listed gives "unknown".
        TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType = teleManager.getNetworkType();
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT: // 1xRTT ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_IDEN: // IDEN ~ 25 kbps
                return "2g";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA: // HSDPA ~ 2-14
                // Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA: // HSPA ~ 700-1700
                // kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // EVDO_B ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS: // umts ：Universal MobileTelecommunications System 通用移动通信系统
            case TelephonyManager.NETWORK_TYPE_EHRPD: // eHRPD ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_HSUPA: // HSUPA ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP: // HSPA+ ~ 10-20 Mbps
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "unknown";
        }

    }

    /**
     * 获取应用版本名称versionName
     *
     * @param context 上下文
     * @return 应用名称
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            // Looks up a fixed package name rather than context.getPackageName(). Returns null
            // when that package is not installed.
            PackageInfo pi = pm.getPackageInfo("com.app.shanjiang", 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("logreport:" + e.getMessage());
        }
        return versionName;
    }

    /**
     * 得到设备的手机串号
     *
     * @param context 上下文
     * @param sign    双卡串号之间的分隔符
     * @return 手机串号
     */
    public static String getImei(Context context, String sign) {
        // Picks the id API by SDK level: getImei per slot from 26, getDeviceId per slot from 23,
        // and the per-slot getDeviceId through reflection from 21, falling back to the single
        // getDeviceId if reflection fails. Below 21 it uses the single getDeviceId.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {//允许了电话权限
                if (Build.VERSION.SDK_INT >= 26) {//大于8.0
                    String tmStr = tm.getImei(0);
                    String tmStr2 = tm.getImei(1);
                    // Null slots become empty, and sign goes in only when both slots are
                    // non-empty. For example, "A" and "B" with "," give "A,B", while "A" and null
                    // give "A".
                    imei = (tmStr == null ? "" : tmStr) + ((TextUtils.isEmpty(tmStr) || TextUtils.isEmpty(tmStr2)) ? "" : sign) + (tmStr2 == null ? "" : tmStr2);
                } else if (Build.VERSION.SDK_INT >= 23) {//大于6.0
                    String tmStr = tm.getDeviceId(0);//1
                    String tmStr2 = tm.getDeviceId(1);//2
                    imei = (tmStr == null ? "" : tmStr) + ((TextUtils.isEmpty(tmStr) || TextUtils.isEmpty(tmStr2)) ? "" : sign) + (tmStr2 == null ? "" : tmStr2);
                } else if (Build.VERSION.SDK_INT >= 21) {//大于5.0,通过反射获取双卡deviceId
                    try {
                        Method getImei = TelephonyManager.class.getMethod("getDeviceId", int.class);
                        String tmStr = (String) getImei.invoke(tm, 0);
                        String tmStr2 = (String) getImei.invoke(tm, 1);
                        imei = (tmStr == null ? "" : tmStr) + ((TextUtils.isEmpty(tmStr) || TextUtils.isEmpty(tmStr2)) ? "" : sign) + (tmStr2 == null ? "" : tmStr2);
                    } catch (Throwable e) {
                        imei = tm.getDeviceId();
                    }
                } else {
                    imei = tm.getDeviceId();
                }

                // A null or empty id from any branch falls back to the android id.
                if (TextUtils.isEmpty(imei)) {//获取失败时使用androidId
                    imei = getAndroidId(context);
                }
            } else {//没有手机权限,使用androidId
                imei = getAndroidId(context);
            }
            return imei;
        } catch (Exception e) {//获取异常时使用androidId
            return getAndroidId(context);
        }
    }

    public static String getAndroidId(Context context) {
        try {
            // Reads ANDROID_ID through Settings.System. Any exception gives "unknown", and a null
            // result is passed through.
            return Settings.System.getString(context.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception ex) {
            return "unknown";
        }
    }

    public static String getToken(Context context) {
        String SPUSER_PREFERENCES = "com.app.shanjiang.main.user";
        SharedPreferences mUserSharedPreferences = context.getSharedPreferences(SPUSER_PREFERENCES, Context.MODE_PRIVATE);
        // A missing token defaults to "", which decrypt returns as "" without calling AESCrypt.
        // The key is Constants.KEY converted to a string.
        String pToken = mUserSharedPreferences.getString("token", "");
        return decrypt(String.valueOf(Constants.KEY), pToken);
    }


    public static String getUserLoginType(Context context) {
        String SPUSER_PREFERENCES = "com.app.shanjiang.main.user";
        SharedPreferences mUserSharedPreferences = context.getSharedPreferences(SPUSER_PREFERENCES, Context.MODE_PRIVATE);
        return mUserSharedPreferences.getString("loginType", "");
    }

    /**
     * A null context is replaced by ContextUtils.getContext(). buidleID runs before getUUID on
     * every call.
     */
    public static String getUUID(@Nullable Context context) {
        if (context == null) {
            context = ContextUtils.getContext();
        }
        UUID.buidleID(context);
        return UUID.getUUID();
    }

    public static String decrypt(String pPassworld, String pCrypt) {
        // Null or empty ciphertext returns "" at once. A GeneralSecurityException also gives ""
        // after it is logged, while other exceptions propagate.
        if (TextUtils.isEmpty(pCrypt)) {
            return "";
        }
        String result;
        try {
            result = AESCrypt.decrypt(String.valueOf(pPassworld), pCrypt);
        } catch (GeneralSecurityException e) {
            result = "";
            Logger.e("解密　SYUserInfoCache AESCrypt.decrypt ERROR ", e);
        }
        return result;
    }

    /**
     * Returns "" when encryption throws a GeneralSecurityException.
     */
    public static String encrypt(String pPassworld, String pText) {
        String result = "";
        try {
            result = AESCrypt.encrypt(String.valueOf(pPassworld), pText);
        } catch (GeneralSecurityException exception) {
            Logger.e("加密　SYUserInfoCache AESCrypt.encrypt ERROR ", exception);
        }
        return result;
    }

    public static String getUserId(@Nullable Context context) {
        // Both branches read the same key from the same preferences file. They differ only in that
        // a null context is first replaced by ContextUtils.getContext().
        if (context == null) {
            context = ContextUtils.getContext();
            SharedPreferences mUserSharedPreferences = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE);
            return mUserSharedPreferences.getString("mkf_user_id", "");

        }else {
            SharedPreferences mUserSharedPreferences = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE);
            return mUserSharedPreferences.getString("mkf_user_id", "");
        }
    }

    public static String getReprotConfig(Context context) {
        SharedPreferences mUserSharedPreferences = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE);
        return mUserSharedPreferences.getString("sp_report_config", "");
    }

    public static void setReportConfig(Context context, String response) {
        SharedPreferences mUserSharedPreferences = context.getSharedPreferences("com.app.shanjiang.main.user", Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, so the value is stored when this
        // returns.
        mUserSharedPreferences.edit().putString("sp_report_config", response).commit();
    }

    public static String getTrackUserId(Context context) {
        String userid = getUserId(context);
        // TextUtils.isEmpty turns a null id into "", so callers never receive null.
        if (TextUtils.isEmpty(userid)) {//用户没登陆,userid 为空
            return "";
        }
        return userid;
    }

    public static String getSession() {
        // Created lazily and kept until resetSession replaces it, so every call in between returns
        // the same id.
        if (TextUtils.isEmpty(SESSION)) {
            SESSION = UUID.createUUID();
        }
        return SESSION;
    }

    private static void resetSession() {
        SESSION = UUID.createUUID();
    }

    /**
     * 开始30秒计时，结束后重置会话
     */
    public static void startSessionTimer() {
        // timer emits a single 0L after 30 seconds, delivered on the main thread.
        Observable
                .timer(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver() {

                    @Override
                    public void onNext(Object value) {
                        onSessionTimeout((Long) value);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The handle is stored statically so cancelSessionTimer can dispose of it.
                        // A second start before the first fires replaces the stored handle.
                        super.onSubscribe(disposable);
                        LogUtils.mDisposable = disposable;
                    }

                    private void onSessionTimeout(Long aLong) {
                        super.onNext(aLong);
                        // The session is replaced first, then the timer is disposed of and the
                        // field cleared, so a later startSessionTimer begins fresh.
                        resetSession();
                        cancelSessionTimer();
                    }
                });
    }

    public static void cancelSessionTimer() {
        // The null and isDisposed checks make repeated calls harmless. The field is cleared only
        // after a dispose.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

}
