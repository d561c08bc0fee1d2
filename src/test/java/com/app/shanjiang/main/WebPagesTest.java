package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.shanjiang.R;
import com.app.shanjiang.goods.activity.GoodsDetailActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.FreshProcess;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;
import com.app.shanjiang.ui.CustomWebView;
import com.tencent.smtt.sdk.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages that the server's data opens by URL: the about page of the settings, and a
 * promotion page whose links into the app open the special sale and the goods that they name.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void start() throws Exception {
        FreshProcess.begin();
    }

    @After
    public void end() {
        FreshProcess.end();
    }

    @Test
    public void theAboutPageAndAPromotionPageWhoseLinksOpenTheirPages() throws Exception {
        Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);
        String host = System.getProperty("shanjiang.host");

        // 设置 - 关于我们: the start data's about page, on the server
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(home, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.cell_aboutus).performClick();
        AboutusActivity about = Robolectric.buildActivity(AboutusActivity.class, nextStarted(settings)).setup().get();
        assertEquals(host + "/page/about.html", ((WebView) about.findViewById(R.id.webview1)).getUrl());

        // the home page's 新人 float: the promotion page that the server names, whose links open their pages
        AppServer.waitFor(() -> home.findViewById(R.id.red_packet_layout).isShown());
        home.findViewById(R.id.red_packet_layout).performClick();
        PromotionDetailActivity page = Robolectric.buildActivity(PromotionDetailActivity.class, nextStarted(home)).setup().get();
        CustomWebView web = page.findViewById(R.id.gs_webview);
        assertTrue(web.getUrl().startsWith(host + "/page/newuser.html?"));
        List<String> links = links(web.getUrl());
        assertEquals(2, links.size());
        web.getWebViewClient().shouldOverrideUrlLoading(web, links.get(0));
        Intent special = nextStarted(page);
        assertEquals(SpecialGoodsActivity.class.getName(), special.getComponent().getClassName());
        assertEquals("502", special.getStringExtra("SpecialGoodsActivity_gsId"));
        web.getWebViewClient().shouldOverrideUrlLoading(web, links.get(1));
        Intent goods = nextStarted(page);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("2003", goods.getStringExtra("GoodsDetailActivity_gsId"));
    }

    /** The page as the web view loads it: the addresses of its links. */
    private static List<String> links(String url) throws Exception {
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                page.write(buffer, 0, n);
            }
        }
        List<String> links = new ArrayList<>();
        Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(page.toByteArray(), StandardCharsets.UTF_8));
        while (href.find()) {
            links.add(href.group(1));
        }
        return links;
    }

    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        AppServer.waitFor(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
