/*
 * Reads and writes single values in one private SharedPreferences file, picking the typed accessor
 * from the runtime type of the value or default given. Both paths use the Application held by
 * RxHttpUtils, except the get overload that takes a Context.
 */
package com.allen.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.allen.library.RxHttpUtils;

/**
 * describe：SharedPreferences 读写, 值的类型由默认值决定
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp(RxHttpUtils.getContext()).edit();
        // Checked in this order. A type not listed, e.g. a Double 1.5, is saved as the string
        // "1.5", and null is saved as "null".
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
            editor.putString(key, String.valueOf(object));
        }
        // apply writes asynchronously, so the call returns before the file is written.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject) {
        // The cast is unchecked, so if T differs from the type actually returned, a
        // ClassCastException appears where the result is used.
        return (T) get(RxHttpUtils.getContext(), key, defaultObject);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getSp(context);
        // The default's type picks the getter, so reading a value stored as an int with a String
        // default makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default, or null, reads the key as a string; e.g. a Double default of 2.0
        // gives "2.0" when the key is absent.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
