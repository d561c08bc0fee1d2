/*
 * Static debug logger that always writes under the tag LoopPushMessageService; the constructor
 * throws, so the class is used only statically.
 */
package com.galnovel.statistics.upload.util;

import android.util.Log;

/**
 * 日志工具
 */

public class LogUtils {
    private LogUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    private final static String TAG = "LoopPushMessageService";
    private final static boolean debug = true;

    public static void d(String msg) {
        if(debug){
            Log.d(TAG,msg);
        }
    }
}
