/*
 * Static pass-through to the library's AESCrypt encrypt and decrypt, so callers use this package's
 * class, and failures surface as GeneralSecurityException.
 */
package com.app.shanjiang.util;

import java.security.GeneralSecurityException;

/**
 * AES 加解密，交给 com.scottyab:aescrypt（AES-256/CBC，密钥为口令的 SHA-256，结果为 Base64）
 */
public class AESCrypt {

    public static String encrypt(String password, String message) throws GeneralSecurityException {
        return com.scottyab.aescrypt.AESCrypt.encrypt(password, message);
    }

    /**
     * Takes the Base64 text that encrypt returned, together with the same password.
     */
    public static String decrypt(String password, String base64EncodedCipherText) throws GeneralSecurityException {
        return com.scottyab.aescrypt.AESCrypt.decrypt(password, base64EncodedCipherText);
    }
}
