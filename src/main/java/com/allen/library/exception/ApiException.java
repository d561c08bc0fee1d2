/*
 * Converts any request failure into one exception type carrying a numeric code and a display
 * message. handleException checks the throwable's type in a fixed order, picks the matching code,
 * and keeps the original throwable as the cause.
 */
package com.allen.library.exception;

import android.net.ParseException;


import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * describe：请求异常: 把各种失败归成错误码与可展示的提示, 原始异常作为 cause 保留
 */
public class ApiException extends Exception {

    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络错误
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 连接超时
     */
    public static final int TIMEOUT_ERROR = 1003;
    /**
     * 证书出错
     */
    public static final int SSL_ERROR = 1005;

    /**
     * Kept separately so getMessage returns exactly the display text passed in.
     */
    private final int code;
    private final String message;

    public ApiException(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static ApiException handleException(Throwable e) {
        // Exceptions that are already mapped pass through unchanged, so mapping twice gives the
        // same result.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The HTTP status becomes the code itself, e.g. a 404 response gives code 404 and the
            // message 网络错误(404).
            return new ApiException(e, httpException.code(), "网络错误(" + httpException.code() + ")");
        } else if (e instanceof JSONException || e instanceof ParseException
                || e instanceof com.alibaba.fastjson.JSONException
                || e.getCause() instanceof com.alibaba.fastjson.JSONException) { // fastjson's converter wraps it in an IOException
            return new ApiException(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            // UnknownHostException counts as a network failure here, the same as a refused
            // connection.
            return new ApiException(e, NETWORK_ERROR, "连接失败，请检查网络");
        } else if (e instanceof SSLException) {
            // Checked before the timeout case, so an SSLException not caught by the earlier checks
            // always gets SSL_ERROR.
            return new ApiException(e, SSL_ERROR, "证书验证失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时");
        } else {
            // Anything not matched above gets UNKNOWN with the generic message, and the original
            // stays reachable through getCause.
            return new ApiException(e, UNKNOWN, "未知错误");
        }
    }
}
