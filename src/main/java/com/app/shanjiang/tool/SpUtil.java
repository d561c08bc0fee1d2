/*
 * Stores and reads single values in a named private SharedPreferences file. The typed put or get
 * is chosen from the runtime type of the value, or of the default when reading. A value saved with
 * setParam should therefore be read back with a default of the same boxed type.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：按值的类型（String、Integer、Boolean、Float、Long）存取，fileName 为 SharedPreferences 文件名
 */
public class SpUtil {

    /**
     * 保存；null 与其它类型按 toString 存成字符串
     */
    public static void setParam(Context context, String key, Object object, String fileName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }

    /**
     * 读取；按 defaultObject 的类型取值，没有保存过时返回 defaultObject
     */
    public static Object getParam(Context context, String key, Object defaultObject, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Any other default falls through to getString, including a String, null or a Double. For
        // example, a Double default of 5.0 is looked up as the string "5.0".
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }
}
