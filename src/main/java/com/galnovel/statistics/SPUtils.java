/*
 * Stores and reads values in the private statistics_data SharedPreferences file. put chooses the
 * typed setter from the value's runtime type and writes asynchronously with apply. get chooses the
 * typed getter from the default's type, so a key must be read with a default of the type it was
 * stored as.
 */
package com.galnovel.statistics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 统计用的 SharedPreferences 读写, 值的类型由默认值决定
 */
public class SPUtils {

    private static final String FILE_NAME = "statistics_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object, Context context) {
        SharedPreferences.Editor editor = getSp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Other types, including null, are stored as String.valueOf text; a Double 1.5 becomes
            // "1.5", and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject, Context context) {
        SharedPreferences sp = getSp(context);
        Object value;
        if (defaultObject instanceof String) {
            value = sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else {
            value = sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
        }
        // The cast is unchecked. A mismatched T fails at the caller, and a key holding a different
        // stored type makes the typed getter throw ClassCastException.
        return (T) value;
    }
}
