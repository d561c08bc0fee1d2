/*
 * Gathers app and runtime facts: this package's name and version, the running processes visible to
 * the app, and file checks for emulator and hook traces. Every lookup runs on each call with no
 * caching.
 */
package com.galnovel.statistics.basicdata.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 软件环境: 应用版本、运行的进程、模拟器特征
 */
public class SoftwareHelper {

    private static volatile SoftwareHelper sInstance;
    private final Context mContext;

    private SoftwareHelper(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SoftwareHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SoftwareHelper.class) {
                if (sInstance == null) {
                    sInstance = new SoftwareHelper(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 模拟器的 qemu 驱动文件
     */
    public boolean isQEmuDriverExist() {
        return new File("/dev/qemu_pipe").exists() || new File("/system/lib/libc_malloc_debug_qemu.so").exists();
    }

    public String getPackageName() {
        return mContext.getPackageName();
    }

    /**
     * Taken from the default locale, not the SIM, so it follows the user's language settings.
     */
    public String getISOCountryCode() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 本应用可见的运行中进程名
     */
    public List<String> getProcessList() {
        List<String> list = new ArrayList<>();
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, hence the check; recent platform versions list
        // only this app's own processes.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                list.add(info.processName);
            }
        }
        return list;
    }

    /**
     * 常见 hook 框架的文件存在时为 "1"
     */
    public String getFileAbnormal() {
        return new File("/system/framework/XposedBridge.jar").exists() ? "1" : "0";
    }

    private PackageInfo getPackageInfo() {
        try {
            // Flags 0 requests only the basic fields; a NameNotFoundException maps to null, which
            // the version getters turn into "-1" or -1.
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        // versionName can itself be null when the manifest sets none.
        return info == null ? "-1" : info.versionName;
    }

    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? -1 : info.versionCode;
    }
}
