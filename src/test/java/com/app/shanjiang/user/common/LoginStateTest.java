package com.app.shanjiang.user.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.app.shanjiang.R;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.net.JsonRequest;
import com.app.shanjiang.tool.Util;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.util.MD5;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Login state: signing in with phone and password (version/Users/login) makes the app count as
 * logged in and sign its requests with the user and token; logging out clears all of it but the
 * user's shopping bag, which comes back at the next sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {

    private MockWebServer server;
    private final Queue<String> logins = new ConcurrentLinkedQueue<>();

    @Before
    public void theServerSignsTheUserIn() throws Exception {
        server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestLine().contains("/version/Users/login?")) {
                    logins.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"result\":\"1\",\"message\":\"\",\"data\":\"u42\","
                            + "\"token\":\"tk-42\",\"mobile\":\"13800000042\",\"nickName\":\"小明\",\"userType\":1}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private static void signIn(PhoneLoginActivity page) throws InterruptedException {
        ((EditText) page.findViewById(R.id.phone_ev)).setText("13800000042");
        ((EditText) page.findViewById(R.id.password_ev)).setText("secret1 ");
        page.findViewById(R.id.password_login_btn).performClick();
        AppServer.waitFor(() -> UserInfoCache.getInstance().isLogin(page));
    }

    @Test
    public void signingInLogsTheAppInUntilLoggingOutClearsUserAndToken() throws Exception {
        MainApp app = MainApp.getAppInstance();
        PhoneLoginActivity page = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        page.changePasswordFragment();
        ShadowLooper.idleMainLooper();
        ((CheckBox) page.findViewById(R.id.service_protocol_cb)).setChecked(true);
        assertFalse(Util.getLoginStatus(app));

        signIn(page);

        assertTrue(logins.peek(), logins.peek().contains("user_name=13800000042"));
        assertTrue(logins.peek(), logins.peek().contains("password=secret1&") || logins.peek().endsWith("password=secret1"));
        assertTrue(Util.getLoginStatus(app));
        assertEquals("u42", app.getUser_id());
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
        signIn(page);
        assertEquals(1, app.getOrderList().size());
        assertEquals("3001", app.getOrderList().get(0).gsId);
    }
}
