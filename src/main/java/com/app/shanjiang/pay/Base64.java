/*
 * Single static helper that delegates to android.util.Base64; no decoding is provided.
 */
package com.app.shanjiang.pay;

/**
 * Base64 编码（不换行）
 */
public final class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
