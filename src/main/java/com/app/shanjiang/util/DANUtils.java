/*
 * Warms up both device identifiers at startup so later readers get cached values.
 */
package com.app.shanjiang.util;

import android.content.Context;

/**
 * 启动时生成设备标识（DeviceUuidFactory 与 UUID），后面的统计、日志直接取用
 */
public class DANUtils {

    public static void init(Context context) {
        // Constructing the factory fills its static UUID; the instance itself is discarded.
        new DeviceUuidFactory(context);
        UUID.getUUID();
    }
}
