package com.app.shanjiang.retail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailOrderActivity;
import com.app.shanjiang.retail.activity.RetailOrderDetailActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class RetailOrderTest {

    /** The shop's page of the owner: earnings and balance; its orders by state, one order's detail. */
    @Test
    public void theShopsEarningsOrdersAndAnOrder() throws Exception {
        RetailActivity shop = RetailShopTest.openShop();
        shop.findViewById(R.id.btn_usr_info).performClick();
        UserRetailInfoActivity info = MeTab.next(shop, UserRetailInfoActivity.class);
        AppServer.waitFor(() -> Shop.texts(info.getWindow().getDecorView()).contains("268.50"));
        List<String> figures = Shop.texts(info.getWindow().getDecorView());
        assertTrue(figures.toString(), figures.contains("111.60")); // (149-129+12.9) + 2*(69-59+5.9) + (199-169+16.9)
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_no_send_num).getVisibility());
        assertEquals("1", ((android.widget.TextView) info.findViewById(R.id.tv_no_send_num)).getText().toString());

        // the orders waiting for their pay: none
        info.findViewById(R.id.tv_no_pay).performClick();
        RetailOrderActivity unpaid = MeTab.next(info, RetailOrderActivity.class);
        AppServer.waitFor(() -> Shop.texts(unpaid.getWindow().getDecorView()).contains("暂无相关订单"));

        info.findViewById(R.id.btn_all_order).performClick();
        RetailOrderActivity all = MeTab.next(info, RetailOrderActivity.class);
        AppServer.waitFor(() -> Shop.texts(all.getWindow().getDecorView()).contains("R202612160003"));
        List<String> orders = Shop.texts(all.getWindow().getDecorView());
        assertTrue(orders.toString(), orders.indexOf("R202612160003") < orders.indexOf("R202612150001"));
        assertTrue(orders.toString(), orders.contains("复古小白鞋"));

        RetailShopTest.tapRow(all.getWindow().getDecorView(), "R202612150001");
        RetailOrderDetailActivity detail = MeTab.next(all, RetailOrderDetailActivity.class);
        AppServer.waitFor(() -> Shop.texts(detail.getWindow().getDecorView()).contains("待发货"));
        List<String> shown = Shop.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("法式碎花连衣裙"));
        assertTrue(shown.toString(), shown.contains("收货地址：上海市浦东新区世纪大道100号"));
    }
}
