/*
 * Hashes a string with a named MessageDigest algorithm and hex-encodes the result. Any exception
 * along the way gives null instead of a hash.
 */
package com.bytedance.common.utility;

import com.app.shanjiang.util.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtils {
    public static String sha256(String str) {
        return digest(str, "SHA-256");
    }

    public static String digest(String str, String algorithmName) {
        // Uses the platform's default charset, so the digest depends on that encoding for
        // non-ASCII input.
        byte[] messageDigest = str.getBytes();
        MessageDigest digester;
        try {
            // A null or empty algorithm name falls back to SHA-256.
            if (StringUtils.isEmpty(algorithmName)) {
                algorithmName = "SHA-256";
            }

            digester = MessageDigest.getInstance(algorithmName);
            digester.update(messageDigest);
            return bytesToHex(digester.digest());
        } catch (NoSuchAlgorithmException e) {
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String bytesToHex(byte[] bytes) {
        try {
            if (bytes == null) {
                return null;
            } else {
                StringBuilder sb = new StringBuilder();

                for (byte b : bytes) {
                    // Each byte becomes two lowercase hex digits, e.g. -1 gives "ff" and 5 gives
                    // "05", so SHA-256 yields 64 characters.
                    sb.append(String.format("%02x", new Object[]{Byte.valueOf(b)}));
                }

                return sb.toString();
            }
        } catch (Throwable e) {
            return null;
        }
    }
}
