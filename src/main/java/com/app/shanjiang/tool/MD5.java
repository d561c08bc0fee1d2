package com.app.shanjiang.tool;

/**
 * MD5 签名（与 com.app.shanjiang.util.MD5 同一算法）
 */
public class MD5 {

    /**
     * 32 位小写十六进制的 MD5
     */
    public static String Md5(String str) {
        return com.app.shanjiang.util.MD5.encodeMD5String(str);
    }
}
