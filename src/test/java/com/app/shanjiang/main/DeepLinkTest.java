/*
 * A fresh process and a running shop server frame each test. follow sends either a launcher intent
 * or a view intent with the link to StartupActivity. StartApp.follow then returns the pages opened
 * one after another, and last takes the final one. The version test edits the server's version
 * record before each start, so the start reads the changed record.
 */
package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.ui.CustomWebView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * Deep links and the start's side pages: a link of the app's scheme starts the app on the page it
 * names, the foreground page lists the special sales of its tag, and the start shows the version
 * dialog of a newer version.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * The server is kept so a test can change its store before the app starts.
     */
    private ShopServer server;

    @Before
    public void start() throws Exception {
        // The fresh process begins before the server starts and ends after each test, so no state
        // from one test's start leaks into the next.
        FreshProcess.begin();
        server = Shop.start();
    }

    @After
    public void end() {
        FreshProcess.end();
    }

    @Test
    public void aLinkStartsTheAppOnThePageItNames() throws Exception {
        Activity goods = last(follow("sdjj://goods?id=2003"));
        assertEquals(GoodsDetailActivity.class, goods.getClass());
        assertEquals("2003", goods.getIntent().getStringExtra("GoodsDetailActivity_gsId"));

        // The page URL is built from the shanjiang.host system property. Uri.encode escapes its
        // ':' and '/', so the URL travels as one query value.
        String sale = System.getProperty("shanjiang.host") + "/page/sale.html";
        Activity page = last(follow("sdjj://web?url=" + Uri.encode(sale)));
        assertEquals(PromotionDetailActivity.class, page.getClass());
        // startsWith lets the loaded URL carry extra query text after the page's address.
        assertTrue(((CustomWebView) page.findViewById(R.id.gs_webview)).getUrl().startsWith(sale));

        // a link to a page that the app doesn't have: the home page
        assertEquals(HomeActivity.class, last(follow("sdjj://coupon?id=1")).getClass());
    }

    @Test
    public void theForegroundPageListsTheSpecialSalesOfItsTag() throws Exception {
        // The page is started directly with its tag and title; index 0 is the first page shown.
        Activity page = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), ForegroundActivity.class)
                .putExtra("tag", "spring").putExtra("title", "春季上新"), null).get(0);
        // Waits until the sales from the server's reply have been drawn.
        AppServer.waitFor(() -> Shop.texts(page.getWindow().getDecorView()).contains("素织针织上新"));
        assertTrue(Shop.texts(page.getWindow().getDecorView()).contains("春季上新"));
        assertTrue(Shop.texts(page.getWindow().getDecorView()).contains("花语女装专场"));
        GridView list = page.findViewById(R.id.gridView);
        // the sale's name and time lie on its picture, within the row
        assertTrue(list.getChildAt(0).findViewById(R.id.special_name_tv).getHeight() > 0);
        // Tapping row 0 must start the special-goods page for sale 501.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent special = shadowOf(page).getNextStartedActivity();
        assertEquals(SpecialGoodsActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("501", special.getStringExtra("SpecialGoodsActivity_gsId"));

        // a tag that the server doesn't have lists nothing
        Activity none = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), ForegroundActivity.class)
                .putExtra("tag", "winter").putExtra("title", "冬季"), null).get(0);
        // With nothing to wait for on an empty tag, a fixed 500 ms sleep and an idle of the main
        // looper let the reply be handled before its absence is checked.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!Shop.texts(none.getWindow().getDecorView()).contains("花语女装专场"));
    }

    @Test
    public void theStartShowsTheDialogOfANewerVersionAndAForcedOneClosesTheApp() throws Exception {
        // The version record is changed in place in the server's store, which the app reads when
        // it starts.
        JSONObject version = server.store.object("version");
        version.put("versionName", "3.4.0");
        version.put("content", "新增会员中心\n修复已知问题");
        version.put("force", false);
        HomeActivity home = (HomeActivity) last(follow(null));
        Dialog dialog = waitForDialog();
        assertTrue(Shop.texts(dialog.getWindow().getDecorView()).contains("发现新版本 3.4.0"));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // A version that is not forced closes its dialog on cancel and leaves the home page open.
        assertTrue(!dialog.isShowing() && !home.isFinishing());

        version.put("force", true);
        // Clearing the shown dialogs keeps waitForDialog from finding the first run's dialog
        // again.
        ShadowDialog.reset();
        home = (HomeActivity) last(follow(null));
        dialog = waitForDialog();
        assertTrue(Shop.texts(dialog.getWindow().getDecorView()).contains("退出程序"));
        dialog.findViewById(R.id.btn_cancel).performClick();
        // A forced version's cancel finishes the home page.
        assertTrue(home.isFinishing());
    }

    /** The start as the launcher or a link of the app's scheme opens it. */
    private static List<Activity> follow(String link) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class);
        if (link == null) {
            // A null link stands for a start from the launcher.
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        } else {
            intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        }
        return StartApp.follow(intent, null);
    }

    private static Activity last(List<Activity> shown) {
        // Throws when no page was shown.
        return shown.get(shown.size() - 1);
    }

    /** The version dialog among the dialogs that the start shows. */
    private static Dialog waitForDialog() throws InterruptedException {
        // A one-element array lets the lambda hand back the dialog it finds, since it cannot
        // assign to a local variable.
        Dialog[] found = new Dialog[1];
        AppServer.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Picks a showing dialog that has the update button and skips the start's other
                // dialogs; if several match, the last one wins.
                if (dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null) {
                    found[0] = dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
