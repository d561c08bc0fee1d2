package com.umeng.commonsdk;

import android.content.Context;

/**
 * Plain stand-in for the Umeng common SDK (com.umeng.commonsdk): the served common 9.5.6 is
 * obfuscated into bytecode that the JVM's verifier refuses, so it cannot load under Robolectric.
 * Initialising reaches no analytics service, so it does nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
