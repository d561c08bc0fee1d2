package com.ss.android.common.applog;

import android.content.Context;

/**
 * Stand-in for the Toutiao analytics SDK (com.ss.android.common, not served here): page and start
 * reports reach no analytics service, so they do nothing.
 */
public class TeaAgent {

    public static void init(TeaConfig config) {
    }

    public static void setDebug(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
