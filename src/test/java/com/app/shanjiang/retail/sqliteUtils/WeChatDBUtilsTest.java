package com.app.shanjiang.retail.sqliteUtils;

import static org.junit.Assert.assertEquals;

import com.app.shanjiang.main.MainApp;
import com.app.shanjiang.util.SharedSetting;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The WeChat mini-program codes of a retail shop, stored in the local table (DatabaseHelper) under
 * the current shop and read back by goods id (or "shopId" + shop id). The shop page's fetch of its
 * code from the server: RetailShareTest.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatDBUtilsTest {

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
