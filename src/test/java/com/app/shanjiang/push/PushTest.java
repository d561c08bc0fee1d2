package com.app.shanjiang.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.main.OpenClickActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.ui.CustomWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Push and the host's broadcasts, joined to the running app: a JPush notification opened (or
 * tapped on a phone maker's channel) opens the page that its extras name, a JPush message becomes
 * a notification that opens its page; the time alarm sets the server's time; the Home key ends a
 * period of use that the next page shown reports to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MainApp app;
    private HomeActivity home;
    private ShopServer server;

    @Before
    public void start() throws Exception {
        FreshProcess.begin();
        server = Shop.start();
        app = (MainApp) RuntimeEnvironment.getApplication();
        // the start's io work (Glide's view tag, then the Home-key receiver and the time alarm) runs
        // before the home page's first picture, as the io thread wins that race on a device
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Activity> shown = StartApp.follow(new Intent(app, StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        home = (HomeActivity) shown.get(shown.size() - 1);
        AppServer.waitFor(() -> app.getSTime() > 0);
    }

    @After
    public void end() {
        FreshProcess.end();
    }

    @Test
    public void aNotificationOpenedOrAMessageOpensThePageThatItsExtrasName() throws Exception {
        String sale = System.getProperty("shanjiang.host") + "/page/sale.html";
        // the promotion page of a notification: the home page opens it, and it loads the page
        HomeActivity second = opened("{\"type\":1,\"activity_url\":\"" + sale + "\"}");
        Intent page = nextStarted(second);
        assertEquals(PromotionDetailActivity.class.getName(), page.getComponent().getClassName());
        PromotionDetailActivity promotion = Robolectric.buildActivity(PromotionDetailActivity.class, page).setup().get();
        CustomWebView web = promotion.findViewById(R.id.gs_webview);
        assertTrue(web.getUrl().startsWith(sale));

        // a goods of the data file
        Intent goods = nextStarted(opened("{\"type\":4,\"goods_id\":\"2003\"}"));
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2003", goods.getStringExtra("GoodsDetailActivity_gsId"));

        // one tapped on a phone maker's channel (OpenClickActivity, with the notification as its data)
        List<Activity> shown = StartApp.follow(new Intent(app, OpenClickActivity.class)
                .setData(Uri.parse("{\"msg_id\":\"58\",\"rom_type\":0,\"n_title\":\"专场上新\",\"n_content\":\"花语女装专场开抢啦\","
                        + "\"n_extras\":{\"type\":3,\"special_id\":\"501\"}}")), null);
        assertEquals(HomeActivity.class, shown.get(1).getClass());
        assertEquals(SpecialGoodsActivity.class, shown.get(shown.size() - 1).getClass());
        assertEquals("501", shown.get(shown.size() - 1).getIntent().getStringExtra("SpecialGoodsActivity_gsId"));
        // data that is no notification's opens nothing
        assertEquals(1, StartApp.follow(new Intent(app, OpenClickActivity.class).setData(Uri.parse("sdjj://goods?id=2003")), null).size());

        // a web notification without its address opens nothing beyond the home page
        HomeActivity third = opened("{\"type\":2,\"activity_url\":\"\"}");
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(third).getNextStartedActivity());

        // a message: the app makes its notification, whose tap opens the special sale it names
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "专场上新")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "花语女装专场开抢啦")
                .putExtra(JPushInterface.EXTRA_MSG_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"result\":1,\"type\":3,\"special_id\":\"501\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(7);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SpecialGoodsActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("501", tap.getStringExtra("SpecialGoodsActivity_gsId"));

        // two messages with the push service's text ids: each keeps its own notification and tap
        for (String saleId : new String[] {"502", "503"}) {
            app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                    .putExtra(JPushInterface.EXTRA_TITLE, "专场上新")
                    .putExtra(JPushInterface.EXTRA_MESSAGE, "花语女装专场开抢啦")
                    .putExtra(JPushInterface.EXTRA_MSG_ID, "5800" + saleId)
                    .putExtra(JPushInterface.EXTRA_EXTRA, "{\"result\":1,\"type\":3,\"special_id\":\"" + saleId + "\"}"));
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> saleIds = new ArrayList<>();
        for (Notification each : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            if (each.contentIntent != null) {
                saleIds.add(shadowOf(each.contentIntent).getSavedIntent().getStringExtra("SpecialGoodsActivity_gsId"));
            }
        }
        assertTrue(saleIds.toString(), saleIds.containsAll(Arrays.asList("502", "503")));
    }

    @Test
    public void theTimeAlarmSetsTheServersTimeAndTheHomeKeyEndsAPeriodThatIsReported() throws Exception {
        // the alarm that the app set at its start goes off: the time is asked again
        app.setSTime(0);
        app.sendBroadcast(new Intent("Action.Other"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.getSTime());
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        AppServer.waitFor(() -> app.getSTime() > 0);
        assertTrue(Math.abs(app.getSTime() - System.currentTimeMillis() / 1000) < 5);

        // a page that counts the time of use, the Home key pressed, the page shown again: the period goes up
        PromotionDetailActivity.start(home, System.getProperty("shanjiang.host") + "/page/about.html", "关于我们");
        PromotionDetailActivity page = Robolectric.buildActivity(PromotionDetailActivity.class, nextStarted(home)).setup().get();
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        host.callActivityOnPause(page);
        host.callActivityOnStop(page);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "globalactions"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getScope());
        Thread.sleep(1000);
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("homekey", app.getScope());
        host.callActivityOnRestart(page);
        host.callActivityOnStart(page);
        host.callActivityOnResume(page);
        AppServer.waitFor(() -> server.store.list("useTimes").size() == 1);
        JSONObject period = server.store.list("useTimes").getJSONObject(0);
        assertTrue(period.getLongValue("endTime") >= period.getLongValue("startTime"));
        assertNull(app.getScope());
    }

    /** A JPush notification opened: the home page that the receiver starts, opened as the host opens it. */
    private HomeActivity opened(String extras) throws Exception {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m1").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppServer.waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
