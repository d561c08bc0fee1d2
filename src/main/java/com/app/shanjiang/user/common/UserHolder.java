/*
 * A single static method runs on a login or register response. It stores the response in
 * UserInfoCache and MainApp, sets the push alias to the user id, and saves the names in
 * SharedSetting.
 */
package com.app.shanjiang.user.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.util.SharedSetting;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录、注册成功后保存登录状态
 */
public class UserHolder {

    /**
     * 保存用户信息和 token，标记已登录，推送别名设为用户 id，按新用户重置订单列表，记下用户名；
     * 响应标记了 finish 且 context 是 Activity 时以 RESULT_OK 关闭登录页（等待登录结果的页面据此继续）
     *
     * @param type     登录页的类型：0 注册，1 登录
     * @param userName 显示用的用户名，为空时不改动已保存的用户名
     */
    public static void lginUser(Context context, int type, String userName, LoginResponce responce) {
        if (responce == null) {
            return;
        }
        UserInfoCache userInfoCache = UserInfoCache.getInstance();
        // The cache entry is built from the response by createUserInfo. It is stored before the
        // static MainApp.isLogin flag is set.
        userInfoCache.setUserInfo(context, userInfoCache.createUserInfo(responce));

        MainApp mainApp = MainApp.getAppInstance();
        MainApp.isLogin = true;
        mainApp.setUser_id(responce.getUserId());
        JPushInterface.setAlias(context.getApplicationContext(), responce.getUserId(), null);
        mainApp.resetOrderList(responce.getUserId());

        if (!TextUtils.isEmpty(userName)) {
            mainApp.setUser_name(userName);
            SharedSetting.setUser_name(context, userName);
        }
        // The nickname is saved only when the response carries one; an empty one keeps the
        // previously saved value.
        if (!TextUtils.isEmpty(responce.getNickName())) {
            SharedSetting.setNick_name(context, responce.getNickName());
        }
        // With a non-Activity context this step is skipped, but the login data above has already
        // been saved.
        if (responce.isFinish() && context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_OK);
            ((Activity) context).finish();
        }
    }
}
