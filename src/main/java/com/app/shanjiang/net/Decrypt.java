/*
 * A standalone copy of the APIManager encryption scheme with no URL handling. encrypt turns a bare
 * "name=value&..." string into JSON, Base64-encodes it, prefixes preEncrypt, then Base64-encodes
 * and URL-encodes the whole. decryptStr and decrypt remove both Base64 layers, giving text or a
 * JSONObject, and return null on any failure.
 */
package com.app.shanjiang.net;

import android.util.Base64;

import com.app.shanjiang.util.MD5;

import java.net.URLEncoder;

import org.json.JSONObject;

public class Decrypt {

	/**
	 * 加密之前的保密秘钥
	 */
	public final static String privateKey = "YOUR_PRIVATE_KEY";

	/**
	 * 加密之前的保密字符串
	 **/
	public static String preEncrypt = MD5.encodeMD5String(privateKey);

	/**
	 * 加密函数
	 */
	public static String encrypt(String mouldeStr) {
		String mkfstr = null;
		// No host prefix is stripped. Any exception, including one from a null input, returns
		// null.
		String paramsStr = mouldeStr;
		try {
			JSONObject json = new JSONObject();
			// Example: "a=1&b" becomes {"a":"1","b":""} before encoding, and a repeated name keeps
			// its last value.
			String paramsKV[] = paramsStr.split("&");
			for (String paramKV : paramsKV) {
				String kv[] = paramKV.split("=");
				String value = "";
				if (kv.length > 1) {
					value = kv[1];
				}
				json.put(kv[0], value);
			}
			String paramsBase64 = Base64.encodeToString(json.toString()
					.getBytes(), Base64.CRLF);
			mkfstr = URLEncoder.encode(Base64.encodeToString(
					(preEncrypt + paramsBase64).getBytes(),
					Base64.CRLF));
		} catch (Exception e) {
			return null;
		}
		return mkfstr;
	}

    public static String decryptStr(String str) {
        if(str ==null)
            return null;
        try {
            String paramsStr = new String(Base64.decode(str, Base64.CRLF),
                    "UTF-8");
            // The prefix is removed by length, so decoded text shorter than preEncrypt throws and
            // yields null.
            String encrypt = paramsStr.substring(preEncrypt.length());
            paramsStr= new String(Base64.decode(encrypt,
                    Base64.CRLF),"UTF-8");
            return paramsStr;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

	/**
	 * 解密函数
	 */
	public static JSONObject decrypt(String str) {
        try {
            String decrStr = decryptStr(str);
            // Empty decoded text gives null rather than an empty object.
            return decrStr == null || "".equals(decrStr) ? null :new JSONObject(decrStr);
        }catch (Exception e){
            return null;
        }
	}

}
