package com.app.shanjiang.pay;

/**
 * 接口签名与 https 证书的密钥
 */
public final class Keys {

    /**
     * 接口签名的密钥
     */
    public static final String MKF_SECRET_CODE = "YOUR_SECRET_CODE";

    /**
     * 客户端证书 client.p12 的密码
     */
    public static final String MKF_CA_CODE = "YOUR_CA_CODE";
}
