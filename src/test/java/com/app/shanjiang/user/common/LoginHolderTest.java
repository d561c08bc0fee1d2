package com.app.shanjiang.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.model.LoginResponce;
import com.app.shanjiang.tools.MeTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login job: a successful login keeps the user, keeps the token encrypted on disk and readable
 * through UserInfoCache, and closes the login page when the response asks for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApp.class)
public class LoginHolderTest {

    @Test
    public void loginKeepsTheUserAndTheEncryptedToken() throws Exception {
        MeTab.freshEventBus();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginResponce responce = new LoginResponce();
        responce.setUserId("42");
        responce.setToken("token-42");
        responce.setUserName("13800000000");
        responce.setNickName("闪电");
        responce.setUserType(1);
        responce.setAutoLogin(true);
        responce.setFinish(true);

        new LoginHolder(activity).loginSuccData("13800000000", responce);

        UserInfoCache cache = UserInfoCache.getInstance();
        assertTrue(cache.isLogin(activity));
        assertEquals("42", cache.getUserId(activity));
        assertEquals("token-42", cache.getToken(activity));
        String stored = activity.getSharedPreferences(UserInfoCache.USER, Context.MODE_PRIVATE).getString("token", "");
        assertNotEquals("token-42", stored);
        assertEquals("42", MainApp.getAppInstance().getUser_id());
        assertTrue(activity.isFinishing());
    }
}
