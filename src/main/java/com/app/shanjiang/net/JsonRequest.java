/*
 * Static helper around one lazily created AsyncHttpClient shared by every call. get appends the
 * common query string from APIManager to the url, httpByteRequest sends the url unchanged, and
 * cancelRequest cancels by context. getParamsUserHash builds an MD5 of the cached user id followed
 * by the token.
 */
package com.app.shanjiang.net;

import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.common.UserInfoCache;
import com.app.shanjiang.util.MD5;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;

/**
 * 旧接口（api.php?m=...&a=...）的请求：android-async-http 的 GET 请求，带上公共参数
 */
public class JsonRequest {

    /**
     * 接口地址，后面直接接 m=...&a=... 参数
     */
    public static final String HOST = APIManager.HOST + "/api.php?";

    /**
     * 20 seconds, expressed in milliseconds.
     */
    private static final int TIMEOUT = 20 * 1000;

    private static AsyncHttpClient client;

    /**
     * Synchronized, so concurrent first calls create and configure only one client.
     */
    private static synchronized AsyncHttpClient getClient() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(TIMEOUT);
        }
        return client;
    }

    /**
     * GET 请求，url 后加上公共参数（版本、用户、设备等）；请求随 context 一起取消
     */
    public static void get(Context context, String url, AsyncHttpResponseHandler responseHandler) {
        getClient().get(context, url + APIManager.parmsAddString(context, false), responseHandler);
    }

    /**
     * 下载二进制数据（如 gif 图片），不加参数
     */
    public static void httpByteRequest(Context context, String url, BinaryHttpResponseHandler responseHandler) {
        getClient().get(context, url, responseHandler);
    }

    /**
     * 取消该 context 发起的全部请求
     */
    public static void cancelRequest(Context context) {
        // Skips cancelling when no request has created the client yet.
        if (client != null) {
            client.cancelRequests(context, true);
        }
    }

    /**
     * 下单时校验用户的参数：用户ID与 token 的 MD5
     */
    public static String getParamsUserHash() {
        MainApp app = MainApp.getAppInstance();
        String userId = UserInfoCache.getInstance().getUserId(app);
        String token = UserInfoCache.getInstance().getToken(app);
        // A null id or token is replaced by an empty string, so the concatenation never contains
        // the text "null". The MD5 is taken over the id followed by the token.
        return MD5.encodeMD5String((userId == null ? "" : userId) + (token == null ? "" : token));
    }
}
