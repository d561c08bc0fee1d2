/*
 * Uniform emptiness check across strings, collections, maps, SparseArrays and arrays. Any other
 * non-null object counts as non-empty.
 */
package com.app.shanjiang.util;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

/**
 * 判空：null、空字符串、空集合、空 Map、空数组、空 SparseArray 都算空
 */
public class EmptyUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray) obj).size() == 0;
        }
        // Reflection covers primitive arrays such as int[] as well as object arrays.
        if (obj.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(obj) == 0;
        }
        // Other types, including wrappers such as Integer 0, are never considered empty.
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
