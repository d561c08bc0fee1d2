package com.app.shanjiang.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.util.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Login state: a successful sign-in answer saves the user and the token (UserInfoCache), marks the
 * app logged in and signs its requests; logging out clears all of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void signingInKeepsUserAndTokenAndLoggingOutClearsThem() {
        MainApp app = MainApp.getAppInstance();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResponce answer = JSON.parseObject("{\"result\":\"1\",\"userId\":\"u42\",\"token\":\"tk-42\","
                + "\"userName\":\"13800000042\",\"nickName\":\"小明\",\"userType\":1,\"vipLevel\":2,\"sex\":\"1\"}",
                LoginResponce.class);
        assertFalse(Util.getLoginStatus(app));

        new LoginHolder(page).loginSuccData("13800000042", answer);

        assertTrue(Util.getLoginStatus(app));
        assertTrue(UserInfoCache.getInstance().isLogin(app));
        assertEquals("u42", app.getUser_id());
        assertEquals("tk-42", UserInfoCache.getInstance().getToken(app));
        assertEquals(2, UserInfoCache.getInstance().getVipLevel(app));
        assertEquals(MD5.encodeMD5String("u42tk-42"), JsonRequest.getParamsUserHash());

        Util.loginout(app);

        assertFalse(Util.getLoginStatus(app));
        assertFalse(UserInfoCache.getInstance().isLogin(app));
        assertEquals("", UserInfoCache.getInstance().getToken(app));
        assertEquals("", app.getUser_id());
        assertEquals(MD5.encodeMD5String(""), JsonRequest.getParamsUserHash());
    }
}
