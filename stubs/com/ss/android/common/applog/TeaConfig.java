package com.ss.android.common.applog;

import android.content.Context;

/**
 * Stand-in for the Toutiao analytics SDK (com.ss.android.common, not served here): the settings
 * made by TeaConfigBuilder.
 */
public class TeaConfig {
    final Context context;
    final String appName;
    final String channel;
    final int aid;

    TeaConfig(Context context, String appName, String channel, int aid) {
        this.context = context;
        this.appName = appName;
        this.channel = channel;
        this.aid = aid;
    }
}
