/*
 * Chained setters keep the name, channel and aid; createTeaConfig passes them unchanged to
 * TeaConfig.
 */
package com.ss.android.common.applog;

import android.content.Context;

/**
 * Stand-in for the Toutiao analytics SDK (com.ss.android.common, not served here): builds the
 * TeaConfig given to TeaAgent.init.
 */
public class TeaConfigBuilder {
    private final Context context;
    private String appName;
    private String channel;
    private int aid;

    private TeaConfigBuilder(Context context) {
        this.context = context;
    }

    public static TeaConfigBuilder create(Context context) {
        return new TeaConfigBuilder(context);
    }

    public TeaConfigBuilder setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public TeaConfigBuilder setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public TeaConfigBuilder setAid(int aid) {
        this.aid = aid;
        return this;
    }

    public TeaConfig createTeaConfig() {
        return new TeaConfig(context, appName, channel, aid);
    }
}
