package com.app.shanjiang.retail.sqliteUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.util.SharedSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The WeChat mini-program codes of a retail shop: fetched per goods id, stored in the local table
 * (DatabaseHelper) under the current shop, and read back by goods id.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatDBUtilsTest {

    @Test
    public void aFetchedCodeIsStoredAndReadBackByGoodsId() throws Exception {
        MockWebServer server = AppServer.start();
        try {
            server.enqueue(new MockResponse().setBody("{\"result\":\"1\",\"data\":{\"imageData\":\"aW1hZ2UtNTAx\"}}"));
            SharedSetting.setShop_id(MainApp.getAppInstance(), "shop-7");
            Intent intent = new Intent(MainApp.getAppInstance(), GetCodeService.class)
                    .putExtra("shopId", "7")
                    .putStringArrayListExtra("pids", new ArrayList<>(Collections.singletonList("501")));

            Robolectric.buildService(GetCodeService.class, intent).create().startCommand(0, 1);
            AppServer.waitFor(() -> !WeChatDBUtils.getCode("501").isEmpty());

            RecordedRequest request = server.takeRequest();
            assertTrue(request.getRequestLine().contains("/version/Retail/getWxVerCode?"));
            assertTrue(request.getRequestLine().contains("goodsId=501"));
            assertEquals("aW1hZ2UtNTAx", WeChatDBUtils.getCode("501"));
            assertEquals(Collections.singletonList("501"), WeChatDBUtils.getPids());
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
