package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.app.shanjiang.R;
import com.app.shanjiang.adapter.CartAdapter;
import com.app.shanjiang.data.OrderItem;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.user.activity.PhoneLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The shopping bag (the 购物袋 tab, OrderNewActivity) against the shop's server (Cart/cartItem):
 * its goods are listed with their colour, size and number, and the server prices what is
 * selected as the numbers change, a line is unselected and selected again, and one is deleted;
 * signed out, the tab opens the bag after the sign-in that it asks for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class ShoppingBagTest {

    /** A line in the bag as the goods detail's 加入购物袋 puts it, with the spec chosen there. */
    static void inBag(String goodsId, int specId) {
        OrderItem item = new OrderItem();
        item.gsId = goodsId;
        item.specId = specId;
        item.num = 1;
        item.source = "cart";
        MainApp.getAppInstance().addOrderList(item, true);
    }

    static List<String> texts(OrderNewActivity bag) {
        return Shop.texts(bag.getWindow().getDecorView());
    }

    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theBagIsPricedByTheServerAsNumbersSelectionAndLinesChange() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        MainApp.getAppInstance().clearOrderList(true);
        inBag("1001", 100122); // 法式碎花连衣裙 蓝色 M, 129.00
        inBag("1002", 100213); // 高腰阔腿牛仔裤 浅蓝 L, 99.00
        OrderNewActivity bag = me.next(OrderNewActivity.class, R.id.layout_bag);
        AppServer.waitFor(() -> texts(bag).contains("实付款：¥228"));
        ViewGroup rows = bag.findViewById(R.id.goods_layout);
        View dress = rows.getChildAt(0);
        View jeans = rows.getChildAt(1);
        assertEquals("[法式碎花连衣裙, 颜色：蓝色, 尺码：M, ¥129, -, 1, +, 删除]", Shop.texts(dress).toString());
        assertTrue(Shop.texts(jeans).contains("颜色：浅蓝"));

        tap(dress, R.id.button2);
        AppServer.waitFor(() -> texts(bag).contains("实付款：¥357"));
        assertTrue(texts(bag).contains("共3件"));
        // one is the least: the bag says so and keeps the line
        tap(jeans, R.id.button1);
        assertEquals("1件起售", ShadowToast.getTextOfLatestToast());
        tap(jeans, R.id.checkbox1);
        AppServer.waitFor(() -> texts(bag).contains("实付款：¥258"));
        tap(jeans, R.id.checkbox1);
        AppServer.waitFor(() -> texts(bag).contains("实付款：¥357"));

        tap(jeans, R.id.btn_del);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该商品吗？", ((TextView) asked.findViewById(R.id.txt_content)).getText().toString());
        asked.findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> texts(bag).contains("实付款：¥258"));
        assertEquals(1, rows.getChildCount());
        JSONArray kept = MeTab.store().find("bags", "userId", "1").getJSONArray("lines");
        assertEquals(1, kept.size());
        assertEquals("100122", kept.getJSONObject(0).getString("specId"));
        assertEquals(2, kept.getJSONObject(0).getIntValue("num"));
    }

    /** Signed out, the bag tab asks for the sign-in and opens the bag once it is done. */
    @Test
    public void theBagOpensOnceTheSignInThatItAskedForIsDone() throws Exception {
        MeTab me = MeTab.open();
        me.tap(R.id.layout_bag);
        Intent asked = shadowOf(me.home).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), asked.getComponent().getClassName());
        PhoneLoginActivity login = Robolectric.buildActivity(PhoneLoginActivity.class, asked).setup().get();
        Shop.signIn(login, "13800000001", "abc123");
        assertTrue(login.isFinishing());
        shadowOf(me.home).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        MeTab.next(me.home, OrderNewActivity.class);
    }

    /** The cart's list lays out its goods rows between the header and the footer. */
    @Test
    public void theCartListLaysOutItsGoodsRowsBetweenHeaderAndFooter() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CartAdapter adapter = new CartAdapter(page, new ArrayList<Object>(Arrays.asList("法式碎花连衣裙", "高腰阔腿牛仔裤")));
        adapter.addHeaderView(new TextView(page));
        adapter.addFooterView(CartAdapter.ITEM_TYPE_FOOTER_PAYMENT, new TextView(page));
        RecyclerView list = new RecyclerView(page);
        list.setLayoutManager(new LinearLayoutManager(page));
        list.setAdapter(adapter);
        page.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1600);
        assertEquals(4, list.getChildCount());
        assertEquals(CartAdapter.ITEM_TYPE_CONTENT, list.getChildViewHolder(list.getChildAt(1)).getItemViewType());
    }
}
