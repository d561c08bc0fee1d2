/*
 * Adds the logged-in user's user_id and token from UserInfoCache to the query of every request
 * before it continues down the chain. The two parameters are checked separately, so a request that
 * brings its own user_id still gets the cached token, and the reverse also holds.
 */
package com.app.shanjiang.http.interceptor;

import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.user.common.UserInfoCache;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 动态参数拦截器，每次请求时加上当前登录用户的 user_id 和 token（未登录时 token 不加）
 **/
public class DynamicParameterInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl oldHttpUrl = originalRequest.url();
        HttpUrl.Builder newUrlBuilder = oldHttpUrl.newBuilder();
        // A request that already carries user_id keeps its own value.
        if (oldHttpUrl.queryParameter("user_id") == null) {
            String userId = UserInfoCache.getInstance().getUserId(MainApp.getAppInstance());
            // A null user id is sent as an empty user_id rather than left out, so a request
            // without its own user_id always leaves here with one.
            newUrlBuilder.addQueryParameter("user_id", userId == null ? "" : userId);
        }
        String token = UserInfoCache.getInstance().getToken(MainApp.getAppInstance());
        // Skipped when the cached token is null or empty, or when the request already has a token.
        if (!TextUtils.isEmpty(token) && oldHttpUrl.queryParameter("token") == null) {
            newUrlBuilder.addQueryParameter("token", token);
        }
        // The request is rebuilt even when nothing was added.
        return chain.proceed(originalRequest.newBuilder().url(newUrlBuilder.build()).build());
    }
}
