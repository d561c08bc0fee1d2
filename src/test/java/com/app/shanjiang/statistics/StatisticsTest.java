package com.app.shanjiang.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.galnovel.statistics.AnalysisManager;
import com.galnovel.statistics.upload.service.LoopPushMessageService;

import java.lang.reflect.Field;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * The statistics library joined to the running app (MainApp hands it the upload callbacks): the
 * app going to the background records an event that the upload service sends to the shop's server,
 * and a page left is sent as it is left.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void freshStart() throws Exception {
        FreshProcess.begin();
        // a fresh process: no upload service running, the database of this test's application
        for (String name : new String[]{"daoMaster", "daoSession"}) {
            Field field = AnalysisManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AnalysisManager.isLoopPushMessageServiceRunning = false;
    }

    @After
    public void tearDown() {
        FreshProcess.end();
    }

    @Test
    public void goingToTheBackgroundRecordsAnEventThatTheServiceUploadsAndAPageLeftIsSent() throws Exception {
        ShopServer server = Shop.start();
        Application app = RuntimeEnvironment.getApplication();
        List<?> shown = StartApp.follow(new Intent(app, StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        AppServer.waitFor(() -> AnalysisManager.sContext != null);

        // Home pressed: the app goes to the background, its close is recorded and the upload service starts
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(home);
        host.callActivityOnStop(home);
        assertEquals("SYS2", AnalysisManager.getFunType());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LoopPushMessageService.class.getName(), started.getComponent().getClassName());
        host.callActivityOnRestart(home);
        host.callActivityOnStart(home);
        host.callActivityOnResume(home);
        assertEquals("SYS1", AnalysisManager.getFunType());

        // the service times its uploads by the network: off line it sends nothing
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network[] networks = cm.getAllNetworks();
        NetworkInfo[] infos = new NetworkInfo[networks.length];
        for (int i = 0; i < networks.length; i++) {
            infos[i] = cm.getNetworkInfo(networks[i]);
        }
        LoopPushMessageService service = Robolectric.buildService(LoopPushMessageService.class, started).create().startCommand(0, 1).get();
        shadowOf(cm).clearAllNetworks();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < networks.length; i++) {
            shadowOf(cm).addNetwork(networks[i], infos[i]);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 20000;
        while (events(server, "SYS1") == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, events(server, "SYS2"));
        assertEquals(1, events(server, "SYS1"));
        // what the server has, the app no longer keeps
        AppServer.waitFor(() -> AnalysisManager.getDaoSession(app).getCbdAnayslsDao().count() == 0);
        service.onDestroy();

        // the 我的 tab leaves the home page: its page action goes up with its page code
        AppServer.waitFor(() -> home.findViewById(R.id.layout_me).hasOnClickListeners());
        home.findViewById(R.id.layout_me).performClick();
        AppServer.waitFor(() -> pages(server) > 0);
    }

    private static int events(ShopServer server, String funType) {
        int count = 0;
        synchronized (server.store) {
            for (Object item : server.store.list("statistics")) {
                JSONObject record = (JSONObject) item;
                if ("event".equals(record.getString("kind")) && funType.equals(record.getString("fun_type"))) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int pages(ShopServer server) {
        int count = 0;
        synchronized (server.store) {
            for (Object item : server.store.list("statistics")) {
                if ("page".equals(((JSONObject) item).getString("kind"))) {
                    count++;
                }
            }
        }
        return count;
    }
}
