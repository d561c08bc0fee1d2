package com.app.shanjiang.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.data.OrderItem;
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
 * Login state: once signed in (the saving itself is LoginHolderTest's), the app counts as logged
 * in and signs its requests with the user and token; logging out clears all of it but the user's
 * shopping bag, which comes back at the next sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void theAppIsLoggedInUntilLoggingOutClearsUserAndToken() {
        MainApp app = MainApp.getAppInstance();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResponce answer = JSON.parseObject("{\"result\":\"1\",\"userId\":\"u42\",\"token\":\"tk-42\","
                + "\"userName\":\"13800000042\",\"nickName\":\"小明\",\"userType\":1,\"vipLevel\":2,\"sex\":\"1\"}",
                LoginResponce.class);
        assertFalse(Util.getLoginStatus(app));

        new LoginHolder(page).loginSuccData("13800000042", answer);

        // signed in: the pages see it and the requests carry the user's hash
        assertTrue(Util.getLoginStatus(app));
        assertEquals(MD5.encodeMD5String("u42tk-42"), JsonRequest.getParamsUserHash());
        OrderItem goods = new OrderItem();
        goods.gsId = "3001";
        goods.specId = 31;
        goods.num = 1;
        app.addOrderList(goods, true);

        Util.loginout(app);

        assertFalse(Util.getLoginStatus(app));
        assertFalse(UserInfoCache.getInstance().isLogin(app));
        assertEquals("", UserInfoCache.getInstance().getToken(app));
        assertEquals("", app.getUser_id());
        assertEquals(MD5.encodeMD5String(""), JsonRequest.getParamsUserHash());
        assertEquals(0, app.getOrderList().size());

        // the user's bag is kept for the next sign-in
        new LoginHolder(page).loginSuccData("13800000042", answer);
        assertEquals(1, app.getOrderList().size());
        assertEquals("3001", app.getOrderList().get(0).gsId);
    }
}
