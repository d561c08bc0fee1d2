package com.app.shanjiang.tools;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.main.StartupActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import shopserver.ShopServer;

/**
 * Starts the app as its host does: Robolectric creates MainApp from the manifest and opens the
 * launcher, StartupActivity (or the activity given), then follows each activity that the app itself
 * starts, printing its name and writing a PNG of its screen into the output folder.
 * Robolectric's only public host is its JUnit runner, so main drives JUnit with a one-method class.
 * Before the app, the shop's server (stubs/server) starts in this JVM on the host that
 * shanjiang.host names, unless that host is not this machine or something already answers there.
 * Usage: StartApp <out folder> [activity class [extraKey=stringValue ...]]
 */
public final class StartApp {
    /** Activities followed at most, and how long each may take to start the next one. */
    private static final int MAX_SCREENS = 6;
    private static final long WAIT_MILLIS = 5000;

    public static void main(String[] args) {
        System.setProperty("start.out", args.length > 0 ? args[0] : "target/screens");
        System.setProperty("start.activity", args.length > 1 ? args[1] : StartupActivity.class.getName());
        List<String> extras = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            extras.add(args[i]);
        }
        System.setProperty("start.extras", String.join("\n", extras));
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        startShopServer();
        Result result = new JUnitCore().run(Request.method(Host.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static void startShopServer() {
        URI host = URI.create(System.getProperty("shanjiang.host", "http://127.0.0.1:8080"));
        if (!"127.0.0.1".equals(host.getHost()) && !"localhost".equals(host.getHost())) {
            return;
        }
        try (Socket probe = new Socket(host.getHost(), host.getPort())) {
            System.out.println("shop server: something already answers at " + host);
            return;
        } catch (IOException nothingThere) {
            // start one
        }
        try {
            ShopServer.start(host.getPort());
            System.out.println("shop server: started at " + host);
        } catch (IOException e) {
            System.err.println("shop server: can't start at " + host + ": " + e);
        }
    }

    /** Opens the first activity and follows the ones it starts; returns the activities shown. */
    public static List<Activity> follow(Intent first, File outDir) throws Exception {
        // The person at the device grants the permissions that the splash asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Activity> shown = new ArrayList<>();
        Intent intent = first;
        while (intent != null && shown.size() < MAX_SCREENS) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
            System.out.println("started " + type.getName());
            intent = null;
            for (long end = System.currentTimeMillis() + WAIT_MILLIS; intent == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                agree(activity);
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    Thread.sleep(50);
                }
            }
            if (outDir != null) {
                writePng(activity, new File(outDir, String.format("%02d-%s.png", shown.size(), type.getSimpleName())));
            }
            if (intent != null && intent.getComponent() == null) {
                System.out.println("leaves the app: " + intent);
                intent = null;
            }
        }
        return shown;
    }

    /**
     * The person at the device agrees to the user agreement that the home page shows on the first
     * start (HGDialog, with the start data's rules): taps its sure button. Answers whether it did.
     */
    public static boolean agree(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View sure = ((DialogFragment) fragment).getDialog().findViewById(R.id.common_pop_dialog_sure_btn);
                if (sure != null && sure.isShown()) {
                    System.out.println("agreed to the agreement");
                    sure.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    return true;
                }
            }
        }
        return false;
    }

    private static void writePng(Activity activity, File out) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("wrote " + out);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h800dp-xhdpi")
    public static class Host {
        @Test
        public void start() throws Exception {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(System.getProperty("start.activity")));
            if (StartupActivity.class.getName().equals(System.getProperty("start.activity"))) {
                intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            }
            for (String pair : System.getProperty("start.extras", "").split("\n")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            follow(intent, new File(System.getProperty("start.out")));
        }
    }
}
