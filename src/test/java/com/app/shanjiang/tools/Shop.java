package com.app.shanjiang.tools;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.net.APIManager;
import com.app.shanjiang.user.activity.PhoneLoginActivity;
import com.app.shanjiang.user.common.UserInfoCache;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import shopserver.ShopServer;

/**
 * The shop's server (stubs/server) for tests: started once in the test JVM on the host that
 * shanjiang.host names (the build gives each run a free port), its store back at the data file's
 * records for each test.
 */
public final class Shop {

    private Shop() {
    }

    public static ShopServer start() throws IOException {
        ShopServer server = server();
        server.store.reset();
        return server;
    }

    /** The server on the port of the app's host (shanjiang.host when the app's classes loaded), its store as the requests left it. */
    public static ShopServer server() throws IOException {
        return ShopServer.start(URI.create(APIManager.HOST).getPort());
    }

    /**
     * Before a test starts the home page: the app's start work (MainApp.workOnCreate, on an io
     * thread) sets Glide's view tag id, which Glide keeps in a static and refuses twice, and then
     * installs the app's crash handler, which ends the JVM at a later error. With the tag already
     * set and no crash handler left by an earlier test, each start's work stops there alike.
     */
    public static void sameStartWork() throws Exception {
        FreshProcess.glideTag(R.id.glide_tag);
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /**
     * Signs in on the phone sign-in page with a phone number and password, as a person does: the
     * password form, the agreement ticked, the sign-in button; waits for the server's answer.
     */
    public static void signIn(PhoneLoginActivity page, String phone, String password) throws InterruptedException {
        page.changePasswordFragment();
        ShadowLooper.idleMainLooper();
        ((CheckBox) page.findViewById(R.id.service_protocol_cb)).setChecked(true);
        ((EditText) page.findViewById(R.id.phone_ev)).setText(phone);
        ((EditText) page.findViewById(R.id.password_ev)).setText(password);
        page.findViewById(R.id.password_login_btn).performClick();
        AppServer.waitFor(() -> UserInfoCache.getInstance().isLogin(page));
    }

    /**
     * Like AppServer.waitFor, but the main looper's clock goes on too (20 ms a turn), so that what
     * the app runs after a delay or on the next frame (bindings, animations, posted work) runs.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue("no answer reached the app", done.getAsBoolean());
    }

    /** The texts that a screen shows: each visible TextView's text, in the order of the view tree. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }
}
