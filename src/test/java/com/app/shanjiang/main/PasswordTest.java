/*
 * Four sign-in tests. The first resets a forgotten password with a texted code, signs in with it,
 * changes it in the settings and signs in again, reading each code from the shop server's smsCodes
 * store instead of a phone. The second signs a new phone up on the 注册 tab. The third checks that a
 * code answer, or a failed one, arriving after the sign-up page is destroyed reaches no RxJava
 * error handler. The fourth checks against a MockWebServer that passwords travel in the request
 * body. Pages are driven by setting field text and clicking, with main-looper idles where
 * fragments switch.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Passwords against the shop's server: a forgotten password is reset from the sign-in page with
 * the code texted to the phone (version/Users/checkFindpass, getRegVerCode, findpass); the new one
 * signs in; in the settings it is changed (version/Users/editPass, refused with a wrong old one),
 * which signs the user out to the sign-in page, where the changed one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Sets the whole text in one call, without key events, so each field sees a single change.
     */
    private static void type(android.app.Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void aForgottenPasswordIsResetByCodeThenChangedInTheSettings() throws Exception {
        MeTab me = MeTab.open();
        PhoneLoginActivity login = me.next(PhoneLoginActivity.class, R.id.iv_head);
        // The idle lets the switch to the password form commit; until then findBy_password_tv may
        // not be in the view tree.
        login.changePasswordFragment();
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.findBy_password_tv).performClick();
        GetbackPwdActivity getBack = MeTab.next(login, GetbackPwdActivity.class);
        // Clicked with the phone still empty: only the error_phone toast follows and the page
        // stays open.
        getBack.findViewById(R.id.button1).performClick();
        assertEquals(getBack.getString(R.string.error_phone), ShadowToast.getTextOfLatestToast());
        type(getBack, R.id.editText1, "13800000001");
        getBack.findViewById(R.id.button1).performClick();
        // The page finishes once the phone is accepted, which opens ForgetPwdActivity.
        AppServer.waitFor(getBack::isFinishing);
        ForgetPwdActivity reset = MeTab.next(getBack, ForgetPwdActivity.class);
        // The code is taken from the server's store, and only after the store holds one for this
        // phone.
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13800000001") != null);
        type(reset, R.id.editText2, MeTab.store().find("smsCodes", "mobile", "13800000001").getString("code"));
        type(reset, R.id.editText3, "newpass1");
        type(reset, R.id.editText4, "newpass1");
        reset.findViewById(R.id.button1).performClick();
        AppServer.waitFor(reset::isFinishing);
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());

        Shop.signIn(login, "13800000001", "newpass1");
        AppServer.waitFor(() -> me.texts().contains("小林"));

        me.tap(R.id.btn_setting);
        SettingActivity settings = MeTab.next(me.home, SettingActivity.class);
        settings.findViewById(R.id.cell_changepwd).performClick();
        ModiPwdActivity change = MeTab.next(settings, ModiPwdActivity.class);
        // abc123 was the password before the reset; after it the current one is newpass1, so this
        // change is refused.
        type(change, R.id.editText1, "abc123");
        type(change, R.id.editText2, "abc456");
        change.findViewById(R.id.button_reg).performClick();
        AppServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old field is retyped; abc456 stays in editText2 as the new password.
        type(change, R.id.editText1, "newpass1");
        change.findViewById(R.id.button_reg).performClick();
        AppServer.waitFor(change::isFinishing);
        // A successful change signs the user out before LoginActivity opens.
        assertFalse(Util.getLoginStatus(change));
        LoginActivity again = MeTab.next(change, LoginActivity.class);
        ShadowLooper.idleMainLooper();
        // a phone of blanks alone is asked for again on the phone
        type(again, R.id.editText1, "  ");
        type(again, R.id.editText2, "abc456");
        again.findViewById(R.id.content).findViewById(R.id.button1).performClick();
        // The toast is read with no wait, so the empty check on the trimmed phone happens before
        // any request.
        assertEquals(again.getString(R.string.not_empty_phone), ShadowToast.getTextOfLatestToast());
        type(again, R.id.editText1, "13800000001");
        type(again, R.id.editText2, "abc456");
        again.findViewById(R.id.content).findViewById(R.id.button1).performClick(); // the form's, not the tab's
        AppServer.waitFor(() -> Util.getLoginStatus(again));
        // Signed in as user 1, whose stored password on the server is now abc456.
        assertEquals("1", MainApp.getAppInstance().getUser_id());
        assertTrue("abc456".equals(MeTab.store().find("users", "userId", "1").getString("password")));
    }

    /** A new phone signs up on the sign-in page's 注册 tab with the code texted to it, and is signed in. */
    @Test
    public void aNewPhoneSignsUpAndIsSignedIn() throws Exception {
        MeTab me = MeTab.open();
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("type", 1)).setup().get(); // as ModiPwdActivity opens it
        // button2 opens the 注册 tab; the idle lets it show before its fields are filled.
        page.findViewById(R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        type(page, R.id.edit_hone, "13900000003");
        // text_reset asks the server to text a code to 13900000003.
        page.findViewById(R.id.text_reset).performClick();
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13900000003") != null);
        type(page, R.id.check_code, MeTab.store().find("smsCodes", "mobile", "13900000003").getString("code"));
        type(page, R.id.edit_password, "secret1");
        page.findViewById(R.id.button_reg).performClick();
        AppServer.waitFor(page::isFinishing);
        // The app's user id must be the one the server gave the new phone.
        assertEquals(MeTab.store().find("users", "mobile", "13900000003").getString("userId"), MainApp.getAppInstance().getUser_id());
        // The Me tab shows the phone masked: the first three and last four digits kept, the middle
        // four as stars.
        AppServer.waitFor(() -> me.texts().contains("139****0003"));
    }

    /**
     * A code asked for on the sign-up form whose answer comes once the page is gone, a message or
     * a failure, raises nothing (the app's error handler would end it).
     */
    @Test
    public void aCodeAnswerAfterTheSignUpPageIsGoneRaisesNothing() throws Exception {
        MeTab.open();
        List<Throwable> raised = new ArrayList<>();
        // Errors that reach RxJava with no subscriber to take them are collected here, so the
        // final check can require none.
        RxJavaPlugins.setErrorHandler(raised::add);
        ActivityController<LoginActivity> page = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper();
        type(page.get(), R.id.edit_hone, "13900000003");
        page.get().findViewById(R.id.text_reset).performClick();
        // The page is destroyed right after the request, before any answer can come back.
        page.pause().stop().destroy();
        AppServer.waitFor(() -> MeTab.store().find("smsCodes", "mobile", "13900000003") != null);
        // 300 ms lets the answer arrive, and the idle runs whatever it posts to the main thread.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        // The second request goes to a MockWebServer that answers 500, the failure case.
        MockWebServer down = AppServer.start();
        down.enqueue(new MockResponse().setResponseCode(500));
        page = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper();
        type(page.get(), R.id.edit_hone, "13900000003");
        page.get().findViewById(R.id.text_reset).performClick();
        page.pause().stop().destroy();
        AppServer.waitFor(() -> down.getRequestCount() == 1);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        down.shutdown();
        // An empty list prints as [], so this fails with the raised errors listed.
        assertEquals("[]", raised.toString());
    }

    /** A sign-up, a reset and a change of password send the passwords in a form body, not in the URL. */
    @Test
    public void passwordsGoInTheFormBodyNotInTheUrl() throws Exception {
        MeTab.open();
        MockWebServer server = AppServer.start();
        for (int i = 0; i < 3; i++) {
            // One success answer for each of the three requests below.
            server.enqueue(new MockResponse().setBody("{\"result\":\"0\",\"message\":\"\"}"));
        }
        LoginActivity signUp = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        type(signUp, R.id.edit_hone, "13900000003");
        type(signUp, R.id.check_code, "123456");
        type(signUp, R.id.edit_password, "secret1");
        signUp.findViewById(R.id.button_reg).performClick();
        ModiPwdActivity change = Robolectric.buildActivity(ModiPwdActivity.class).setup().get();
        type(change, R.id.editText1, "secret2");
        type(change, R.id.editText2, "secret3");
        change.findViewById(R.id.button_reg).performClick();
        ForgetPwdActivity reset = Robolectric.buildActivity(ForgetPwdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgetPwdActivity.class).putExtra("phone", "13800000001")).setup().get();
        type(reset, R.id.editText2, "123456");
        type(reset, R.id.editText3, "secret4");
        type(reset, R.id.editText4, "secret4");
        reset.findViewById(R.id.button1).performClick();
        // The clicks are made without waiting for answers, so the test waits here for all three
        // requests.
        AppServer.waitFor(() -> server.getRequestCount() == 3);
        // Requests are taken in arrival order, so the three actions must reach the server in click
        // order.
        for (String action : new String[] {"Users/reg", "Users/editPass", "Users/findpass"}) {
            RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
            assertTrue(sent.getRequestLine(), sent.getRequestLine().contains(action));
            // secret is part of every password typed here, secret1 to secret4, so none may appear
            // in the request line.
            assertFalse(sent.getRequestLine(), sent.getRequestLine().contains("secret"));
            assertTrue(action, sent.getBody().readUtf8().contains("password=secret"));
        }
        server.shutdown();
    }
}
