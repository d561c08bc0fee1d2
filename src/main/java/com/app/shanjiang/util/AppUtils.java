/*
 * Reads the app's version name and the current process name through the MainApp context;
 * isAppProcess compares the process name to the package name to tell the main process from others.
 */
package com.app.shanjiang.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;

import java.util.List;

/**
 * 应用版本与进程
 */
public class AppUtils {

    /**
     * versionName，取不到时为 ""
     */
    public static String getVersion() {
        Context context = MainApp.getAppInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so it is turned into "" and
            // callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前进程名；查不到时按主进程（包名）算
     */
    public static String getAppName() {
        Context context = MainApp.getAppInstance();
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    // Matches this process by pid; an entry with an empty name is skipped, so the
                    // fallback below is used instead.
                    if (info.pid == pid && !TextUtils.isEmpty(info.processName)) {
                        return info.processName;
                    }
                }
            }
        }
        // If the process list is missing or has no match, the package name is returned, so
        // isAppProcess then reports true.
        return context.getPackageName();
    }

    /**
     * 当前进程是否名为 packageName（即主进程）
     */
    public static boolean isAppMainProcess(String packageName) {
        return packageName != null && packageName.equals(getAppName());
    }

    /**
     * 当前进程是否是应用主进程
     */
    public static boolean isAppProcess() {
        return isAppMainProcess(MainApp.getAppInstance().getPackageName());
    }
}
