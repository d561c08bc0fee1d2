/*
 * Formats timestamps and countdown durations as strings.
 */
package com.app.shanjiang.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间戳转 "yyyy-MM-dd HH:mm:ss"
     */
    public static String millis2String(long millis) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe to share.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 倒计时的剩余毫秒转 "HH:mm:ss"，小时不按天折算；showMillis 为 true 时再加两位百分秒 "HH:mm:ss.SS"
     * （倒计时每 10 毫秒刷新一次）
     */
    public static String formatTime(long millis, boolean showMillis) {
        if (millis < 0) {
            millis = 0;
        }
        // Example: 90061500 ms gives 90061 s, so hour 25, minute 1, second 1 → "25:01:01".
        long totalSeconds = millis / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds / 60 % 60;
        long second = totalSeconds % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        if (showMillis) {
            // Hundredths come from the leftover milliseconds; 500 ms gives ".50", making
            // "25:01:01.50" for the example above.
            time += String.format(Locale.getDefault(), ".%02d", millis % 1000 / 10);
        }
        return time;
    }
}
