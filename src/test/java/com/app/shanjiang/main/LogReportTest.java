package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.app.logreport.LogReportAPI;
import com.app.logreport.beans.LogLevel;
import com.app.logreport.http.LogReportService;
import com.app.logreport.receiver.NetworkCallbackImpl;
import com.app.logreport.storage.FileUtils;
import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.util.DeviceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import shopserver.ShopServer;

/**
 * The log report library joined to the running app: a web page opened without network logs its
 * failure, the log is kept in the log files, and the report timer uploads them to the shop's server;
 * without network the timer stops, and it starts again when the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class LogReportTest {

    private final TestScheduler timer = new TestScheduler();

    @Before
    public void freshStart() throws Exception {
        FreshProcess.begin();
        // a fresh process: the library not started, no log files; its timer runs on the computation scheduler
        LogReportService.getInstance().stop();
        Field inited = LogReportAPI.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        inited.set(null, false);
        FileUtils.deleteFile(FileUtils.getRootFile("1"));
        Field device = DeviceHelper.class.getDeclaredField("instance");
        device.setAccessible(true);
        device.set(null, null);
        RxJavaPlugins.setComputationSchedulerHandler(s -> timer);
    }

    @After
    public void tearDown() {
        FreshProcess.end();
        LogReportService.getInstance().stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void pagesOpenedOfflineAreLoggedAndUploadedOnceTheNetworkIsBack() throws Exception {
        ShopServer server = Shop.start();
        Application app = RuntimeEnvironment.getApplication();
        // the system grants the network state at install: the library reads it before each upload
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        List<?> shown = StartApp.follow(new Intent(app, StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        AppServer.waitFor(() -> LogReportAPI.getBaseLogInfo(LogLevel.WARN) != null
                && LogReportAPI.REPORT_CONFIG.getLogMaxStale() == 604800);

        // the network goes: the callback stops the report timer; two web pages opened meanwhile log their failure
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();
        ConnectivityManager.NetworkCallback callback = null;
        for (ConnectivityManager.NetworkCallback registered : shadowOf(cm).getNetworkCallbacks()) {
            if (registered instanceof NetworkCallbackImpl) {
                callback = registered;
            }
        }
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        callback.onLost(cm.getActiveNetwork());
        String host = System.getProperty("shanjiang.host");
        for (String name : new String[]{"sale", "about"}) {
            PromotionDetailActivity.start(home, host + "/page/" + name + ".html", "");
            PromotionDetailActivity page = Robolectric.buildActivity(PromotionDetailActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            assertTrue(page.findViewById(R.id.iv_not_net).isShown());
        }
        File logDir = FileUtils.getRootFile("1");
        AppServer.waitFor(() -> text(logDir).split("wv_error", -1).length == 3);
        tick(60);
        assertEquals(0, server.store.list("logs").size());

        // the network back: 30 s on, the files go up and the server keeps both failures with their pages
        shadowOf(cm).setActiveNetworkInfo(online);
        callback.onAvailable(cm.getActiveNetwork());
        tick(30);
        AppServer.waitFor(() -> pageFailures(server).size() == 2);
        assertTrue(pageFailures(server).get(0).startsWith(host + "/page/sale.html"));
        assertTrue(pageFailures(server).get(1).startsWith(host + "/page/about.html"));
        // the server has them: the app keeps no copy
        AppServer.waitFor(() -> logDir.listFiles().length == 0);
    }

    private void tick(long seconds) {
        timer.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pages whose failure the server has. */
    private static List<String> pageFailures(ShopServer server) {
        List<String> pages = new ArrayList<>();
        synchronized (server.store) {
            for (Object item : server.store.list("logs")) {
                if ("wv_error".equals(((JSONObject) item).getString("msg"))) {
                    pages.add(((JSONObject) item).getString("data"));
                }
            }
        }
        return pages;
    }

    /** What the log files hold. */
    private static String text(File dir) {
        StringBuilder text = new StringBuilder();
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            try {
                text.append(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
            } catch (java.io.IOException e) {
                // being written
            }
        }
        return text.toString();
    }
}
