package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.Store;

/**
 * Placing an order from the bag against the shop's server: without an address chosen the order
 * page says so and can be tapped again; once one is picked the order is made (order/add) with the
 * bag's amount, Alipay's pay parameters come from version/Order/alipay, the payment stays unpaid
 * and the orders page opens on the unpaid tab. Paid on the web page (api.php?m=Pay&a=wap), the
 * order's amount shows there and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class PlaceOrderTest {

    @Test
    public void anOrderOfTheBagGoesToTheChosenAddressAndStaysUnpaid() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        for (Object address : store.list("addresses")) {
            ((JSONObject) address).put("isDefault", false); // no address chosen yet
        }
        MainApp.getAppInstance().clearOrderList(true);
        ShoppingBagTest.inBag("1001", 100122); // 129.00
        ShoppingBagTest.inBag("3002", 300221); // 帆布双肩包 黑色, 79.00
        OrderNewActivity bag = me.next(OrderNewActivity.class, R.id.layout_bag);
        AppServer.waitFor(() -> ShoppingBagTest.texts(bag).contains("实付款：¥208"));
        // the notice over the page: the newest paid order of the store (SO202612123; the cancelled SO202612144 is not told)
        AppServer.waitFor(() -> Shop.texts(bag.findViewById(R.id.stock_msg_view)).contains("小** 购买了 针织开衫外套"));

        bag.findViewById(R.id.tv_now_pay).performClick();
        assertEquals(bag.getString(R.string.no_address), ShadowToast.getTextOfLatestToast());
        assertTrue(bag.findViewById(R.id.tv_now_pay).isClickable());
        assertEquals(4, store.list("orders").size());

        bag.findViewById(R.id.layout_address).performClick();
        NewUserAddrsActivity addresses = MeTab.next(bag, NewUserAddrsActivity.class);
        ListView list = addresses.findViewById(R.id.listView1);
        AppServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        AppServer.waitFor(addresses::isFinishing);
        shadowOf(bag).receiveResult(shadowOf(bag).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(ShoppingBagTest.texts(bag).contains("林妈妈"));

        bag.findViewById(R.id.tv_now_pay).performClick();
        AppServer.waitFor(() -> shadowOf(bag).peekNextStartedActivity() != null);
        JSONObject order = store.list("orders").getJSONObject(4);
        assertEquals("0", order.getString("state"));
        assertEquals("208.00", order.getString("amount"));
        assertEquals("林妈妈", order.getJSONObject("address").getString("consignee"));
        assertEquals(1, order.getJSONArray("payNos").size());
        assertEquals(69, store.goods("3002").getIntValue("stock"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(MainApp.getAppInstance().getOrderList().isEmpty());

        OrderActivity orders = MeTab.next(bag, OrderActivity.class);
        assertEquals(OrderQueryType.WAITPAY, orders.getIntent().getSerializableExtra("queryType"));
        AppServer.waitFor(() -> Shop.texts(orders.getWindow().getDecorView()).contains(order.getString("orderNo")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Shop.texts(orders.getWindow().getDecorView()).contains("去付款"));
    }

    static View payWay(ViewGroup ways, String name) {
        for (int i = 0; i < ways.getChildCount(); i++) {
            if (Shop.texts(ways.getChildAt(i)).contains(name)) {
                return ways.getChildAt(i);
            }
        }
        throw new AssertionError("no pay way " + name);
    }

    @Test
    public void anOrderPaidOnTheWebPageShowsItsAmountThereAndStaysUnpaid() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        MainApp.getAppInstance().clearOrderList(true);
        ShoppingBagTest.inBag("1001", 100122); // 129.00
        ShoppingBagTest.inBag("3002", 300221); // 79.00
        OrderNewActivity bag = me.next(OrderNewActivity.class, R.id.layout_bag);
        // the amount and the default address come in separate answers, either first
        AppServer.waitFor(() -> ShoppingBagTest.texts(bag).contains("实付款：¥208") && ShoppingBagTest.texts(bag).contains("小林"));
        ViewGroup ways = bag.findViewById(R.id.payment_layout);

        // WeChat isn't installed: the page says so, makes no order and takes the tap again
        payWay(ways, "微信支付").performClick();
        bag.findViewById(R.id.tv_now_pay).performClick();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals("您还没有安装微信", ((TextView) shown.get(shown.size() - 2).findViewById(R.id.txt_content)).getText().toString());
        assertTrue(bag.findViewById(R.id.tv_now_pay).isClickable());
        assertEquals(4, store.list("orders").size());

        payWay(ways, "支付宝网页支付").performClick();
        bag.findViewById(R.id.tv_now_pay).performClick();
        AppServer.waitFor(() -> shadowOf(bag).peekNextStartedActivity() != null);
        PayWebViewActivity pay = MeTab.next(bag, PayWebViewActivity.class);
        JSONObject order = store.list("orders").getJSONObject(4);
        String page;
        try (InputStream in = new URL(((WebView) pay.findViewById(R.id.webview1)).getUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page, page.contains("订单号：" + order.getString("orderNo")) && page.contains("应付金额：¥208.00"));
        assertEquals("0", order.getString("state"));

        // back from the pay page: the unpaid orders
        pay.findViewById(R.id.img_back).performClick();
        OrderActivity orders = MeTab.next(pay, OrderActivity.class);
        assertEquals(OrderQueryType.WAITPAY, orders.getIntent().getSerializableExtra("queryType"));
        AppServer.waitFor(() -> Shop.texts(orders.getWindow().getDecorView()).contains(order.getString("orderNo")));
    }
}
