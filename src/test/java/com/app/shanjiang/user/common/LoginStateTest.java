/*
 * Two tests run against the shop's test server through MeTab. The first registers by SMS code,
 * signs out in the settings and signs back in by password. The second signs out with Util.loginout
 * directly and checks what sign-out clears and what the next sign-in restores. Both read server
 * state from MeTab.store() and wait on asynchronous answers with AppServer.waitFor.
 */
package com.app.shanjiang.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.SettingActivity;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.util.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in from the 我的 tab against the shop's server: a new phone registers with the code that
 * the server texts (version/Users/sendSMSCode, version/Users/codeLogin), the tab then shows the
 * account; signing out in the settings clears the user and token but keeps the user's bag for the
 * next sign-in, with the phone and password (version/Users/login), which a wrong password doesn't
 * pass.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    @Test
    public void aNewPhoneRegistersWithItsCodeAndSignsOutAndInWithAPassword() throws Exception {
        MeTab me = MeTab.open();
        MainApp app = MainApp.getAppInstance();
        assertTrue(me.texts().contains(app.getString(R.string.me_login_hint)));
        PhoneLoginActivity page = me.next(PhoneLoginActivity.class, R.id.iv_head);
        ((CheckBox) page.findViewById(R.id.service_protocol_cb)).setChecked(true);

        // The toast is checked without waiting, so the empty-phone refusal happens on the click
        // itself.
        page.findViewById(R.id.reset_code_tv).performClick();
        assertEquals(app.getString(R.string.not_empty_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.phone_tv)).setText("13900000002");
        page.findViewById(R.id.reset_code_tv).performClick();
        // The code is read back from the server's smsCodes record, because no SMS is received in
        // the test.
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13900000002") != null);
        JSONObject sent = MeTab.store().find("smsCodes", "mobile", "13900000002");
        ((EditText) page.findViewById(R.id.sms_code_tv)).setText(sent.getString("code"));
        page.findViewById(R.id.sms_login_btn).performClick();
        AppServer.waitFor(page::isFinishing);
        // Once the new account, user 4, is signed in, the tab shows the phone with its middle four
        // digits masked.
        AppServer.waitFor(() -> me.texts().contains("139****0002"));
        assertEquals("4", app.getUser_id());

        me.tap(R.id.btn_setting);
        SettingActivity settings = MeTab.next(me.home, SettingActivity.class);
        settings.findViewById(R.id.layout_logout).performClick();
        // Logging out finishes the settings page at once, so the tab is brought back by hand
        // before its texts are checked.
        assertTrue(settings.isFinishing());
        MeTab.back(me.home);
        AppServer.waitFor(() -> me.texts().contains(app.getString(R.string.me_login_hint)));
        assertFalse(Util.getLoginStatus(app));
        // A cleared token reads back as the empty string.
        assertEquals("", UserInfoCache.getInstance().getToken(app));

        page = me.next(PhoneLoginActivity.class, R.id.iv_head);
        // The page opens on the SMS form. changePasswordFragment swaps in the password form, and
        // idling the looper runs that change so phone_ev and password_ev exist.
        page.changePasswordFragment();
        ShadowLooper.idleMainLooper();
        ((CheckBox) page.findViewById(R.id.service_protocol_cb)).setChecked(true);
        ((EditText) page.findViewById(R.id.phone_ev)).setText("13800000001");
        ((EditText) page.findViewById(R.id.password_ev)).setText("   ");
        // A password made only of spaces is refused as empty.
        page.findViewById(R.id.password_login_btn).performClick();
        assertEquals(app.getString(R.string.not_empty_password), ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.password_ev)).setText("abc12");
        page.findViewById(R.id.password_login_btn).performClick();
        // A five-character wrong password reaches the server, whose error message is shown as the
        // toast.
        AppServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Shop.signIn(page, "13800000001", "abc123");
        AppServer.waitFor(() -> me.texts().contains("小林"));
        assertEquals("1", app.getUser_id());
    }

    @Test
    public void signingOutClearsUserAndTokenButKeepsTheBagForTheNextSignIn() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        MainApp app = MainApp.getAppInstance();
        app.clearOrderList(true); // the user's bag empty, as on a fresh install: the cart table outlives an earlier test's bag
        String token = UserInfoCache.getInstance().getToken(app);
        // The request user hash is the MD5 of the user id followed by the token, here for user 1.
        assertEquals(MD5.encodeMD5String("1" + token), JsonRequest.getParamsUserHash());
        assertNotEquals(token, app.getSharedPreferences(UserInfoCache.USER, Context.MODE_PRIVATE).getString("token", "")); // kept encrypted
        OrderItem goods = new OrderItem();
        goods.gsId = "1001";
        goods.specId = 31;
        goods.num = 1;
        app.addOrderList(goods, true);

        // Signs out without the settings page, so the checks below see only what loginout changes.
        Util.loginout(app);

        assertFalse(UserInfoCache.getInstance().isLogin(app));
        assertEquals("", app.getUser_id());
        assertEquals(MD5.encodeMD5String(""), JsonRequest.getParamsUserHash());
        // The bag is empty in memory after sign-out, yet the same item comes back once the user
        // signs in again.
        assertEquals(0, app.getOrderList().size());
        Shop.signIn(me.next(PhoneLoginActivity.class, R.id.iv_head), "13800000001", "abc123");
        assertEquals(1, app.getOrderList().size());
        assertEquals("1001", app.getOrderList().get(0).gsId);
    }
}
