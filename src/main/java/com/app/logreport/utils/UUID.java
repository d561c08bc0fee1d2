/*
 * Keeps one random device identifier. buidleID loads it from private SharedPreferences, or creates
 * and saves a new one, and caches it in a static field that getUUID returns.
 */
package com.app.logreport.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Title: UUID
 * Description: 设备唯一标识: 首次生成后保存, 之后一直沿用
 */
public class UUID {

    private static final String SP_NAME = "com.app.logreport.uuid";
    private static final String KEY_UUID = "uuid";

    private static String sUUID;

    /**
     * 读取已保存的设备标识, 没有时生成一个并保存
     */
    public static void buidleID(Context context) {
        // Once a value is cached, later calls return without touching preferences. A null context
        // leaves the identifier unset.
        if (!TextUtils.isEmpty(sUUID) || context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = createUUID();
            // commit writes synchronously, so the new value is persisted before it is cached.
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        sUUID = uuid;
    }

    /**
     * 设备标识, buidleID 之前为空串
     */
    public static String getUUID() {
        return sUUID == null ? "" : sUUID;
    }

    /**
     * 新的随机标识
     */
    public static String createUUID() {
        return java.util.UUID.randomUUID().toString();
    }
}
