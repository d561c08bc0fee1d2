/*
 * Implements DataEncoder with the two-layer Base64 scheme also used by APIManager. encrypt strips
 * the JsonRequest.HOST prefix and rebuilds the URL through addParams. encrypt2 instead parses any
 * URL with Uri and keeps its scheme, authority, path and fragment as the base. encryptLocalData
 * applies both layers without URL encoding, and decrypt removes them again.
 */
package com.app.shanjiang.net;

import android.net.Uri;
import android.util.Base64;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.MD5;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataEncoderImpl implements DataEncoder {

    public static final String KEY="YOUR_PRIVATE_KEY";
    public static String preEncrypt = MD5.encodeMD5String(KEY);
    public static final String VERSION ="Api1_7_0"; //接口版本号

    @Override
    public String decrypt(String str) {
        try {
            String paramsStr = new String(Base64.decode(str, Base64.CRLF),
                    "UTF-8");
            String encrypt = paramsStr.substring(preEncrypt.length());
            paramsStr = new String(Base64.decode(encrypt,
                    Base64.CRLF), "UTF-8");
            return paramsStr;
        } catch (Exception e) {
            e.printStackTrace();
            // A null or malformed str ends here and gives an empty string, where
            // APIManager.decryptStr returns null.
            return "";
        }
    }


    @Override
    public String encrypt(String url) {
        // The same JsonRequest.HOST string is stripped here and put back in front by addParams, so
        // mkfstr follows it directly.
        String headUrl = JsonRequest.HOST;
        String paramsStr = "";
        try {
            paramsStr = url.substring(headUrl.length());
        } catch (Exception e) {
            return null;
        }

        JSONObject json = new JSONObject();
        String paramsKV[] = paramsStr.split("&");
        for (String paramKV : paramsKV) {
            String kv[] = paramKV.split("=");
            String value = "";
            if (kv.length > 1) {
                value = kv[1];
            }
            try {
                // A JSONException is printed and only that pair is skipped; the remaining pairs
                // still go in.
                json.put(kv[0], value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String paramsBase64 = Base64.encodeToString(json.toString().getBytes(),
                Base64.CRLF);
        String mkfstr = URLEncoder.encode(Base64.encodeToString((preEncrypt + paramsBase64).getBytes(),
                Base64.CRLF));

        String mkfstrPramed=addParams(mkfstr);

        return mkfstrPramed;
    }

    @Override
    public String encryptLocalData(String str) {

        // Unlike encrypt, the result is not URL-encoded and has no URL around it. A null str
        // throws.
        String paramsBase64 = Base64.encodeToString(str.toString().getBytes(),
                Base64.CRLF);

        String mkfstr = Base64.encodeToString((preEncrypt + paramsBase64).getBytes(),
                Base64.CRLF);

        return mkfstr;

    }


    private String addParams(String mkfstr) {
        String g = getVersionParam();
        String user_id = MainApp.getAppInstance().getUser_id();
        String url = JsonRequest.HOST + "mkfstr=" + mkfstr + "&g=" + g + "&os=android&user_id=" + user_id;
        return url;
    }

    private static Map<String, Object> extractParams(Uri uri) {
        Map<String, Object> params = new HashMap<String, Object>();
        String query = uri.getQuery();
        // A URL with no query gives an empty map. Values come from getQuery, which Uri returns
        // already decoded.
        if (query == null)
            return params;
        String[] args = query.split("&");
        for (String arg : args) {
            String[] kv = arg.split("=");
            // A pair without '=' maps to "", and only the text up to any further '=' is kept.
            if (kv.length >= 2) {
                params.put(kv[0], kv[1]);
            } else if (kv.length == 1)
                params.put(kv[0], "");
        }
        return params;
    }


    public static String extractUrl(Uri uri) {
        // Rebuilds the URL without its query, placing the fragment back after '#'.
        String url = uri.getScheme() + "://" + uri.getAuthority()
                + uri.getPath();
        String fragment = uri.getFragment();
        if (fragment != null)
            url += "#" + fragment;
        return url;
    }


    public static String getVersionParam() {
        return "Api" + MainApp.getVersion().replace('.', '_');
    }

    public String encrypt2(String mUrl){
        Uri uri = Uri.parse(mUrl);
        String headUrl=extractUrl(uri);
        // The parameters pass through a HashMap first, so a repeated name keeps its last value and
        // the JSON field order follows the map, not the URL.
        Map<String, Object> params=getRequestParems(mUrl);
        String paramsBase64 = Base64.encodeToString(new JSONObject(params).toString().getBytes(),
                Base64.CRLF);

        String encrypParams = URLEncoder.encode(Base64.encodeToString((preEncrypt + paramsBase64).getBytes(),
                Base64.CRLF));

        String version=getVersionParam();

        StringBuilder sb=new StringBuilder(headUrl);
        // The base from extractUrl gets "?mkfstr=" directly, followed by g, os and user_id in
        // plain text.
        sb.append("?mkfstr=");
        sb.append(encrypParams);
        sb.append("&g="+version+"&os=android&user_id="+MainApp.getAppInstance().getUser_id());

        return sb.toString();
    }

    public static Map<String, Object> getRequestParems(String mUrl) {
        Uri uri = Uri.parse(mUrl);
        return extractParams(uri);
    }
}
