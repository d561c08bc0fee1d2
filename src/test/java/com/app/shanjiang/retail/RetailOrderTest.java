/*
 * Drives the shop owner's pages under Robolectric, starting from the shop that
 * RetailShopTest.openShop opens: the earnings page, the order lists by state, one order's detail,
 * the end of the order list, and the after-sale call. Every move between pages is a click followed
 * by MeTab.next, which returns the activity that the click started. Pages fill in from the server
 * after they start, so each step first waits with AppServer.waitFor until a known text appears,
 * and only then reads texts or asserts. allOrders and shownTab are shared by the two later tests,
 * which both begin on the all-orders page.
 */
package com.app.shanjiang.retail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.retail.activity.RetailActivity;
import com.app.shanjiang.retail.activity.RetailOrderActivity;
import com.app.shanjiang.retail.activity.RetailOrderDetailActivity;
import com.app.shanjiang.retail.activity.UserRetailInfoActivity;
import com.app.shanjiang.retail.fragment.RetailOrderFragment;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // The figures arrive after the page starts, so the test waits on the balance first;
        // reading texts before this would see the page without its numbers.
        AppServer.waitFor(() -> Shop.texts(info.getWindow().getDecorView()).contains("268.50"));
        List<String> figures = Shop.texts(info.getWindow().getDecorView());
        // Worked through: 32.9 + 2 × 15.9 + 46.9 = 32.9 + 31.8 + 46.9 = 111.60. The list of texts
        // is printed as the failure message, so a miss shows what the page did show.
        assertTrue(figures.toString(), figures.contains("111.60")); // (149-129+12.9) + 2*(69-59+5.9) + (199-169+16.9)
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_no_send_num).getVisibility());
        // The badge must be visible and must read exactly one unsent order; the visibility is
        // checked separately because a hidden view can still hold the text.
        assertEquals("1", ((android.widget.TextView) info.findViewById(R.id.tv_no_send_num)).getText().toString());

        // the orders waiting for their pay: none
        info.findViewById(R.id.tv_no_pay).performClick();
        // Each click on the earnings page starts a fresh RetailOrderActivity, and MeTab.next picks
        // up the one this click started.
        RetailOrderActivity unpaid = MeTab.next(info, RetailOrderActivity.class);
        AppServer.waitFor(() -> Shop.texts(unpaid.getWindow().getDecorView()).contains("暂无相关订单"));

        // This clicks on the earnings page again, not on the unpaid list, so a second
        // RetailOrderActivity is started from info.
        info.findViewById(R.id.btn_all_order).performClick();
        RetailOrderActivity all = MeTab.next(info, RetailOrderActivity.class);
        AppServer.waitFor(() -> Shop.texts(all.getWindow().getDecorView()).contains("R202612160003"));
        List<String> orders = Shop.texts(all.getWindow().getDecorView());
        // Shop.texts lists texts in view-tree order, so a lower index means a higher place in the
        // list. indexOf gives -1 for a missing text, so if the older order is missing the
        // assertion fails, because the waited-for newer order has an index of at least 0.
        assertTrue(orders.toString(), orders.indexOf("R202612160003") < orders.indexOf("R202612150001"));
        assertTrue(orders.toString(), orders.contains("复古小白鞋"));

        // The match is on the order number's text, and tapRow clicks the whole row that holds it,
        // so the row's own click handler opens the detail.
        RetailShopTest.tapRow(all.getWindow().getDecorView(), "R202612150001");
        RetailOrderDetailActivity detail = MeTab.next(all, RetailOrderDetailActivity.class);
        // The state text belongs to the detail's loaded data, so waiting on it also ensures that
        // the goods and the address below are on screen.
        AppServer.waitFor(() -> Shop.texts(detail.getWindow().getDecorView()).contains("待发货"));
        List<String> shown = Shop.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("法式碎花连衣裙"));
        assertTrue(shown.toString(), shown.contains("收货地址：上海市浦东新区世纪大道100号"));
    }

    /** The shop's page of all its orders, once they are listed, and the tab that shows them. */
    private static RetailOrderActivity allOrders() throws Exception {
        RetailActivity shop = RetailShopTest.openShop();
        shop.findViewById(R.id.btn_usr_info).performClick();
        UserRetailInfoActivity info = MeTab.next(shop, UserRetailInfoActivity.class);
        info.findViewById(R.id.btn_all_order).performClick();
        RetailOrderActivity all = MeTab.next(info, RetailOrderActivity.class);
        AppServer.waitFor(() -> Shop.texts(all.getWindow().getDecorView()).contains("R202612160003"));
        return all;
    }

    /**
     * Several order tabs can exist in the fragment manager at once. The user-visible hint,
     * together with a created view, picks the first one that is actually shown; if none matches,
     * an AssertionError ends the test.
     */
    private static RetailOrderFragment shownTab(RetailOrderActivity page) {
        for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RetailOrderFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (RetailOrderFragment) fragment;
            }
        }
        // Failing loudly here keeps a later null view from surfacing as an unrelated
        // NullPointerException.
        throw new AssertionError("no order tab shown");
    }

    /** The shop's three orders fill less than a page: the list ends with its footer, and its end loads no further page. */
    @Test
    public void ordersShorterThanAPageEndTheList() throws Exception {
        // The all-orders page is waited on until its newest order shows, so the adapter already
        // holds the first page when it is counted.
        RetailOrderFragment tab = shownTab(allOrders());
        RecyclerView list = tab.getView().findViewById(R.id.order_recyler);
        // The worked count is 3 order rows + 1 footer = 4; a missing footer would give 3.
        assertEquals(4, list.getAdapter().getItemCount()); // three orders and the end footer
        // A false return means the tab starts no further load, because the footer already marks
        // the end of the list.
        assertFalse(tab.onBGARefreshLayoutBeginLoadingMore(tab.getView().findViewById(R.id.order_refresh_Layout)));
    }

    /** 联系售后's call asks for the phone permission first and places no call until it is granted. */
    @Test
    public void theAfterSaleCallAsksForThePhonePermission() throws Exception {
        RetailOrderActivity all = allOrders();
        // rowOf confines the button lookup to this order's row, because every row has its own
        // btn_shouhou.
        RetailShopTest.rowOf(all.getWindow().getDecorView(), "R202612150001").findViewById(R.id.btn_shouhou).performClick();
        // The call goes through a confirm dialog first. inDialog idles the main looper, so the
        // dialog fragment has its view before the lookup.
        RetailShopTest.inDialog(all, R.id.common_pop_dialog_sure_btn).performClick();
        // The permission request is posted to the main looper, so it has to run before the shadow
        // is asked about it.
        RetailShopTest.idle();
        // This may be null, or an intent other than the call, depending on how the permission
        // request is recorded; the next line accepts either, as long as no call was started.
        Intent asked = shadowOf(all).getNextStartedActivity(); // the permission's request
        assertTrue(String.valueOf(asked), asked == null || !Intent.ACTION_CALL.equals(asked.getAction()));
        // The request has to name the phone permission alone, which is exactly what was asked.
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, shadowOf(all).getLastRequestedPermission().requestedPermissions);

        // The permission is granted on the application's shadow, so the app's next check passes
        // and the same tap now places the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The row is looked up again, so the click lands on the row as it is shown now.
        RetailShopTest.rowOf(all.getWindow().getDecorView(), "R202612150001").findViewById(R.id.btn_shouhou).performClick();
        RetailShopTest.inDialog(all, R.id.common_pop_dialog_sure_btn).performClick();
        Intent call = shadowOf(all).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call's data must be a tel: URI; its number is not checked.
        assertTrue(call.getDataString(), call.getDataString().startsWith("tel:"));
    }
}
