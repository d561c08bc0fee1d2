package com.app.shanjiang.retail.sqliteUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.util.SharedSetting;

import java.util.Arrays;
import java.util.Collections;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The WeChat mini-program codes of a retail shop: fetched by the shop page, stored in the local
 * table (DatabaseHelper) under the current shop, and read back by goods id (or "shopId" + shop id).
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatDBUtilsTest {

    @Test
    public void theShopPageFetchesItsCodeOnceAndKeepsIt() throws Exception {
        final Queue<String> asked = new ConcurrentLinkedQueue<>();
        MockWebServer server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestLine().contains("/version/Retail/getWxVerCode?")) {
                    asked.add(request.getRequestLine());
                    return new MockResponse().setBody("{\"result\":\"1\",\"data\":{\"imageData\":\"c2hvcC03\"}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            Intent shop = new Intent(MainApp.getAppInstance(), RetailActivity.class).putExtra("shopId", "7");
            Robolectric.buildActivity(RetailActivity.class, shop).setup();
            AppServer.waitFor(() -> !WeChatDBUtils.getCode("shopId7").isEmpty());

            assertEquals("c2hvcC03", WeChatDBUtils.getCode("shopId7"));
            assertEquals(1, asked.size());
            assertTrue(asked.peek().contains("shopId=7"));

            // opened again, the page uses the stored code
            Robolectric.buildActivity(RetailActivity.class, shop).setup();
            ShadowLooper.idleMainLooper();
            Thread.sleep(200);
            assertEquals(1, asked.size());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void codesBelongToTheShopCurrentWhenTheyWereStored() {
        MainApp app = MainApp.getAppInstance();
        SharedSetting.setShop_id(app, "shop-1");
        WeChatDBUtils.insert(Arrays.asList(new DBVo("11", "code-11"), new DBVo("shopIdshop-1", "shop-code")));
        SharedSetting.setShop_id(app, "shop-2");
        WeChatDBUtils.insert(new DBVo("11", "other-11"));

        assertEquals("other-11", WeChatDBUtils.getCode("11"));
        assertEquals(Collections.singletonList("11"), WeChatDBUtils.getPids());
        assertEquals("", WeChatDBUtils.getCode("shopIdshop-1"));

        SharedSetting.setShop_id(app, "shop-1");
        assertEquals("code-11", WeChatDBUtils.getCode("11"));
        assertEquals(Arrays.asList("11", "shopIdshop-1"), WeChatDBUtils.getPids());
    }
}
