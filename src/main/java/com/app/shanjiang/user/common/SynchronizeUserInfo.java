/*
 * Fetches the user type and VIP level with an asynchronous GET. Both are written into
 * UserInfoCache only when the response reports success.
 */
package com.app.shanjiang.user.common;

import android.content.Context;

import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.net.FastJsonHttpResponseHandler;
import com.app.shanjiang.net.JsonRequest;

import org.apache.http.Header;

/**
 * 同步服务端的用户信息：开通会员、首页打开后刷新本地保存的用户类型（新/老用户）和会员等级
 */
public class SynchronizeUserInfo {

    /**
     * 未登录时不请求；请求失败时保留原来的值
     */
    public static void loadUserType(final Context context) {
        // The application context is used for the login check, the request and the cache writes,
        // so the pending callback does not hold the caller's Activity.
        final Context appContext = context.getApplicationContext();
        if (!UserInfoCache.getInstance().isLogin(appContext)) {
            return;
        }
        JsonRequest.get(appContext, JsonRequest.HOST + "m=Users&a=userType",
                new FastJsonHttpResponseHandler<LoginResponce>(appContext, LoginResponce.class) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, LoginResponce response) {
                        // Both fields are written together or not at all. A null body or one whose
                        // success() is false leaves the cache as it was.
                        if (response != null && response.success()) {
                            UserInfoCache.getInstance().setUserType(appContext, response.getUserType());
                            UserInfoCache.getInstance().setVipLevel(appContext, response.getVipLevel());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    }
                });
    }
}
