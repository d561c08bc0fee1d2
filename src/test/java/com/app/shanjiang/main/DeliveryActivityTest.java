package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An order's logistics by its delivery number against the shop's server (version/Order/express).
 * No page of the app opens DeliveryActivity (only the manifest names it): after the start and the
 * sign-in it is opened with the extra that it reads, DeliveryActivity_DeliveryNo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class DeliveryActivityTest {

    private static DeliveryActivity open(Activity from, String deliveryNo) {
        Intent intent = new Intent(from, DeliveryActivity.class).putExtra("DeliveryActivity_DeliveryNo", deliveryNo);
        return Robolectric.buildActivity(DeliveryActivity.class, intent).setup().get();
    }

    private static List<String> texts(Activity page) {
        return Shop.texts(page.getWindow().getDecorView());
    }

    /**
     * A sent order's parcel: its carrier, its goods with their prices and numbers, and its traces
     * the latest first; a number of no order of the user shows that there are none.
     */
    @Test
    public void aDeliveryNumberShowsItsOrdersGoodsAndTraces() throws Exception {
        MeTab tab = MeTab.signedIn("13800000001", "abc123");
        DeliveryActivity page = open(tab.home, "ZT7731904426");
        AppServer.waitFor(() -> texts(page).contains("中通快递"));
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("ZT7731904426", "商务修身衬衫", "139元", "帆布双肩包", "79元  x2")));
        ViewGroup steps = page.findViewById(R.id.layout_step);
        assertEquals(3, steps.getChildCount());
        assertTrue(Shop.texts(steps.getChildAt(0)).contains("快件已到达杭州转运中心，正发往西湖区文三路营业点"));
        assertTrue(Shop.texts(steps.getChildAt(2)).contains("商家已发货，中通快递已揽收"));

        DeliveryActivity unknown = open(tab.home, "ZT0000000000");
        AppServer.waitFor(() -> texts(unknown).contains("暂无物流信息"));
        assertEquals(View.GONE, unknown.findViewById(R.id.progressBar1).getVisibility());
        assertEquals(0, ((ViewGroup) unknown.findViewById(R.id.layout_step)).getChildCount());
    }
}
