/*
 * Keeps an app-generated random identifier in private preferences, caching it in memory after the
 * first read.
 */
package com.app.shanjiang.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;

/**
 * 应用自己的设备标识（UUID_2）：第一次取时随机生成并保存，之后一直不变，直到应用数据被清除
 */
public class UUID {

    private static final String PREFS = "com.app.shanjiang.uuid";

    private static final String KEY = "uuid";

    /**
     * In-memory cache; getUUID is synchronized, so concurrent first calls create and save only one
     * value.
     */
    private static String uuid;

    /**
     * 保存的标识，没有则生成一个并保存
     */
    public static synchronized String getUUID() {
        // The cached value is reused, so preferences are read at most once per process unless the
        // value is empty.
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        SharedPreferences sp = MainApp.getAppInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        uuid = sp.getString(KEY, "");
        // A missing key and an empty stored value are treated the same: a new ID is generated and
        // saved.
        if (TextUtils.isEmpty(uuid)) {
            uuid = createUUID();
            sp.edit().putString(KEY, uuid).commit();
        }
        return uuid;
    }

    /**
     * 新的随机标识（32 位，不含 "-"）
     */
    public static String createUUID() {
        // Hex digits only, the 36-character UUID text with its four hyphens removed.
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
