package com.app.shanjiang.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.MeFragment;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import shopserver.Store;

/**
 * The account jobs' way in: the app from its start to the 我的 tab of the home page, and the
 * sign-in that a tap on the tab's head asks for.
 */
public final class MeTab {
    public final HomeActivity home;

    private MeTab(HomeActivity home) {
        this.home = home;
    }

    /** Starts the app with the shop's server at the data file's records and opens the 我的 tab. */
    public static MeTab open() throws Exception {
        // Glide's tag id cleared for this start to set it, once the answers that an earlier test's
        // pages still waited for have come in; the start work registers the home-key receiver last
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FreshProcess.glideTag(null);
        Field receiver = MainApp.class.getDeclaredField("mHomeBroadcastReceiver");
        receiver.setAccessible(true);
        if (receiver(receiver) != null) {
            // this app's start work has run already, started by a stale page of an earlier test
            // (MainApp.getAppInstance() is this test's app): the tag as the start work sets it
            FreshProcess.glideTag(R.id.glide_tag);
        }
        freshEventBus();
        // an error that an earlier test's pages still raise on an io thread is printed, not
        // handed to the app's crash handler, which would end this JVM
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        Shop.start();
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<Activity> shown = StartApp.follow(launch, null);
        MeTab tab = new MeTab((HomeActivity) shown.get(shown.size() - 1));
        for (long end = System.currentTimeMillis() + 10000; receiver(receiver) == null && System.currentTimeMillis() < end; ) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        if (receiver(receiver) == null) {
            // a stale page of an earlier test loaded a picture before the start work set the tag,
            // which then refused it and stopped short: the tag and the toasts as it sets them
            com.app.shanjiang.util.ToastUtils.init(RuntimeEnvironment.getApplication());
        }
        FreshProcess.glideTag(R.id.glide_tag); // as above, had the stale start work run while it was cleared
        // the start work installs the app's crash handler, which ends the process (and a stale
        // page of an earlier start may still throw into it): the tests after this one run in the
        // same JVM
        Thread.setDefaultUncaughtExceptionHandler(null);
        AppServer.waitFor(() -> tab.home.findViewById(R.id.layout_me).hasOnClickListeners());
        tab.tap(R.id.layout_me);
        return tab;
    }

    private static Object receiver(Field receiver) {
        try {
            return receiver.get(MainApp.getAppInstance());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fresh process has no subscribers on the default EventBus, while the pages of earlier tests
     * in this JVM are still registered there (they are never destroyed) and would answer this
     * test's events with their own, stale state.
     */
    public static void freshEventBus() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Opens the 我的 tab and signs in with the phone and password on the page that the head opens. */
    public static MeTab signedIn(String phone, String password) throws Exception {
        MeTab tab = open();
        Shop.signIn(tab.next(PhoneLoginActivity.class, R.id.iv_head), phone, password);
        AppServer.waitFor(() -> !tab.texts().contains(tab.home.getString(R.string.me_login_hint)));
        return tab;
    }

    /** The shop's server's store as the requests have left it (Shop.start() would reset it). */
    public static Store store() {
        try {
            return Shop.server().store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public MeFragment fragment() {
        return (MeFragment) MainActivity.currentFragment;
    }

    public List<String> texts() {
        return Shop.texts(home.getWindow().getDecorView());
    }

    public void tap(int id) {
        home.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The person comes back from a page opened on another: the page below resumes. */
    public static void back(Activity below) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(below);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps a view of the tab and opens the activity that the tap starts, as the app starts it. */
    public <T extends Activity> T next(Class<T> type, int id) {
        tap(id);
        return next(home, type);
    }

    /** Opens the activity that an activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
