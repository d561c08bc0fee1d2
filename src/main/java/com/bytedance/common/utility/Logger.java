package com.bytedance.common.utility;

import android.util.Log;

/**
 * 日志开关: 调试日志只在 "ThreadPlus" 标签开到 DEBUG 级别时打开(adb shell setprop log.tag.ThreadPlus DEBUG)
 */
public class Logger {

    private static final String TAG = "ThreadPlus";

    public static boolean debug() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }
}
