/*
 * Computes an MD5 digest of a string and renders it as hex text.
 */
package com.app.shanjiang.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class MD5 {

    /**
     * 字符串（UTF-8）的 MD5，32 位小写十六进制；null 按空串算
     */
    public static String encodeMD5String(String str) {
        if (str == null) {
            str = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masks the signed byte to 0–255. For example, -1 becomes 255 and yields "ff".
                int v = b & 0xff;
                // Pads single-digit values so every byte gives two characters; 10 becomes "0a",
                // keeping the result at 32 characters.
                if (v < 16) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not expected in practice
            // and is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
