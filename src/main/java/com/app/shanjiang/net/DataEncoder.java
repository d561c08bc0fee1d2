/*
 * Declares three String-to-String methods and no default behaviour; each implementation supplies
 * the conversion.
 */
package com.app.shanjiang.net;

/**
 * 接口参数与本地数据的加密、解密
 */
public interface DataEncoder {

    String decrypt(String str);

    String encrypt(String url);

    String encryptLocalData(String str);
}
