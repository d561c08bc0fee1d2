/*
 * Small shared helpers for building the basic data records: joining lists, formatting timestamps,
 * random ids and permission checks.
 */
package com.galnovel.statistics.basicdata;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 基础数据收集的工具方法
 */
public class Utils {

    /**
     * 以逗号连接, 空列表为 ""
     */
    public static String listToString(List<String> list) {
        // A null list gives "" just like an empty one; ["a", "b"] gives "a,b", and a null item is
        // appended as the text "null".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String date2String(Date date) {
        // A new formatter is made on each call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
