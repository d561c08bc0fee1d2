package com.app.shanjiang.goods.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.shanjiang.R;
import com.app.shanjiang.goods.adapter.SpecialSpecAdapter;
import com.app.shanjiang.goods.model.SpecialSpec;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.StartupActivity;
import com.app.shanjiang.tools.Shop;
import com.app.shanjiang.tools.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A shop's page against the shop's server (version/Goods/specialBaseInfo, then goodsList and
 * specialList with the shop's supplierId). No page of the app opens GoodsShopActivity (only the
 * manifest names it): after the start it is opened with the data that it reads, {"supplierId": ...}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class GoodsShopActivityTest {

    private static List<String> texts(Activity page) {
        return Shop.texts(page.getWindow().getDecorView());
    }

    private static GoodsShopActivity open(Activity from, String supplierId) {
        Intent intent = new Intent(from, GoodsShopActivity.class).putExtra("data", "{\"supplierId\": \"" + supplierId + "\"}");
        return Robolectric.buildActivity(GoodsShopActivity.class, intent).setup().get();
    }

    /**
     * 花语官方旗舰店 shows its head and goods; under 专场 its special sales count down, and a sale
     * tapped opens its page; a goods tapped opens its detail. An unknown shop shows no head and no goods.
     */
    @Test
    public void aShopShowsItsGoodsAndItsSpecialSales() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        HomeActivity home = (HomeActivity) shown.get(shown.size() - 1);

        GoodsShopActivity shop = open(home, "301");
        Shop.waitFor(() -> texts(shop).contains("法式碎花连衣裙"));
        assertTrue(texts(shop).toString(), texts(shop).containsAll(List.of("花语官方旗舰店", "商品：5", "销量：2470", "¥129.00", "5.0闪折")));
        shop.findViewById(R.id.rg_spec).performClick();
        Shop.waitFor(() -> texts(shop).contains("素织针织上新"));
        assertTrue(texts(shop).toString(), texts(shop).containsAll(List.of("花语女装专场", "4.8折", "距结束还剩")));
        assertFalse(texts(shop).contains("法式碎花连衣裙"));
        ((RecyclerView) shop.findViewById(R.id.recycler2)).getChildAt(0).performClick();
        assertEquals("501", shadowOf(shop).getNextStartedActivity().getStringExtra("SpecialGoodsActivity_gsId"));
        shop.findViewById(R.id.rg_goods).performClick();
        ((RecyclerView) shop.findViewById(R.id.recycler)).getChildAt(0).performClick();
        assertEquals("1001", shadowOf(shop).getNextStartedActivity().getStringExtra("GoodsDetailActivity_gsId"));

        GoodsShopActivity unknown = open(home, "399");
        Shop.waitFor(() -> unknown.findViewById(R.id.load).getVisibility() == View.GONE);
        assertTrue(texts(unknown).toString(), texts(unknown).stream().noneMatch(text -> text.startsWith("商品：")));
        assertEquals(0, ((RecyclerView) unknown.findViewById(R.id.recycler)).getChildCount());
    }

    /**
     * With the phone's clock two hours behind the server's (t), a sale that opened an hour ago by
     * the server's clock counts down to its end, a day and half an hour away; once the sale has
     * closed, its row goes at the next bind, not with the count that it showed.
     */
    @Test
    public void theSpecialSalesCountByTheServersClock() throws Exception {
        Shop.sameStartWork();
        Shop.start();
        List<Activity> shown = StartApp.follow(new Intent(RuntimeEnvironment.getApplication(), StartupActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), null);
        GoodsShopActivity shop = open(shown.get(shown.size() - 1), "301");
        Shop.waitFor(() -> texts(shop).contains("法式碎花连衣裙"));
        shop.findViewById(R.id.rg_spec).performClick();
        Shop.waitFor(() -> texts(shop).contains("素织针织上新"));

        long server = System.currentTimeMillis() / 1000 + 7200;
        SpecialSpec spec = JSON.parseObject("{\"result\": 1, \"t\": " + server + ", \"list\": [{\"linkId\": \"501\", \"type\": \"2\","
                + " \"title\": \"早春上新\", \"wh\": \"750:400\", \"openTime\": " + (server - 3600) + ", \"closeTime\": " + (server + 88200) + "}]}", SpecialSpec.class);
        RecyclerView list = shop.findViewById(R.id.recycler2);
        list.setAdapter(new SpecialSpecAdapter(shop, spec));
        Shop.waitFor(() -> texts(shop).contains("早春上新"));
        View row = list.getChildAt(0);
        assertEquals("距结束还剩", ((TextView) row.findViewById(R.id.tv_display)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("00", ((TextView) row.findViewById(R.id.tv_hour)).getText().toString());

        spec.getList().get(0).setCloseTime(server - 60);
        list.getAdapter().notifyDataSetChanged();
        Shop.waitFor(() -> !texts(shop).contains("早春上新") && !texts(shop).contains("距结束还剩"));
    }
}
