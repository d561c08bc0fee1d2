/*
 * Drives the order screens end to end against the in-process shop store, and reads what they show
 * as lists of view texts. The helpers find the pager tab whose fragment is visible and has a view,
 * then read that tab's recycler, so each lookup follows whichever page the pager shows at that
 * moment. The test seeds one extra unpaid order into the store before any screen opens. Later
 * checks read that same JSON object, because the server acts on the object held in the store list,
 * so its state changes show through it. The first list screen stays open behind the detail pages
 * and is reused for the 待收货 tab at the end.
 */
package com.app.shanjiang.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.shanjiang.R;
import com.app.shanjiang.main.UserOrderDetailActivity;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.tools.AppServer;
import com.app.shanjiang.tools.MeTab;
import com.app.shanjiang.tools.Shop;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.Store;

/**
 * My orders from the 我的 tab against the shop's server (version/Order/getOrderList,
 * getUserOrderDetail, cancelOrder, confirmReceipt): the tabs list the user's orders by state; an
 * unpaid one, on the tab that 我的's 待付款 opens, is opened and cancelled (after the confirmation
 * is first declined); a sent one is opened from its logistics line, shows its carrier and steps,
 * and is confirmed as received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class OrderListFragmentTest {

    /**
     * Several pager fragments can be alive at once, and only the one with the user-visible hint
     * and a created view is the tab on screen. Null comes back while none qualifies, and the
     * waitFor callers check for that before calling list.
     */
    private static OrderListFragment shownTab(OrderActivity page) {
        for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (OrderListFragment) fragment;
            }
        }
        return null;
    }

    /** The rows of the tab shown, once its orders have come: each row's texts. */
    private static List<String> rowTexts(OrderActivity page, int rows, int row) throws InterruptedException {
        // Waits for at least the given number of items, not an exact count. It then idles the main
        // looper for 100 ms so the recycler can lay out and bind the row before its holder is
        // read.
        AppServer.waitFor(() -> shownTab(page) != null && list(page).getAdapter() != null
                && list(page).getAdapter().getItemCount() >= rows);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        return Shop.texts(list(page).findViewHolderForAdapterPosition(row).itemView);
    }

    /**
     * Call this only once shownTab returns non-null, as the wait in rowTexts ensures; otherwise it
     * throws on the null fragment.
     */
    private static RecyclerView list(OrderActivity page) {
        return shownTab(page).getView().findViewById(R.id.order_recyler);
    }

    private static List<String> texts(Activity page) {
        return Shop.texts(page.getWindow().getDecorView());
    }

    @Test
    public void ordersAreListedByStateCancelledAndReceived() throws Exception {
        MeTab me = MeTab.signedIn("13800000001", "abc123");
        Store store = MeTab.store();
        // Serialising and parsing again gives an independent copy, so the edits below leave order
        // SO202612123 itself unchanged.
        JSONObject unpaid = JSON.parseObject(store.find("orders", "orderNo", "SO202612123").toJSONString());
        unpaid.put("orderId", "5");
        unpaid.put("orderNo", "SO202612175");
        unpaid.put("state", "0");
        // Times are in seconds, and payBy is 1800 s (thirty minutes) after creation, so the pay-by
        // time lies in the future when the list shows the order.
        unpaid.put("createdAt", System.currentTimeMillis() / 1000);
        unpaid.put("payBy", System.currentTimeMillis() / 1000 + 1800);
        store.list("orders").add(unpaid);

        OrderActivity orders = me.next(OrderActivity.class, R.id.layout_all_order);
        // The seeded order is expected as the first of at least five rows, ahead of the stored
        // ones, with every text of its row in this order.
        assertEquals("[SO202612175, 待付款, ¥159.00, 针织开衫外套, 米白, M, × 1, 共1件商品, ¥159.00, 联系客服, 取消订单, 去付款]",
                rowTexts(orders, 5, 0).toString());
        assertTrue(rowTexts(orders, 5, 1).contains("已取消"));

        // 我的's 待付款 opens the list on its tab
        MeTab.back(me.home);
        OrderActivity toPay = me.next(OrderActivity.class, R.id.layout_wait_pay);
        ViewPager toPayTabs = toPay.findViewById(R.id.order_view_pager);
        assertEquals("待付款", toPayTabs.getAdapter().getPageTitle(toPayTabs.getCurrentItem()));
        assertTrue(rowTexts(toPay, 1, 0).contains("SO202612175"));
        list(toPay).findViewHolderForAdapterPosition(0).itemView.performClick();
        UserOrderDetailActivity detail = MeTab.next(toPay, UserOrderDetailActivity.class);
        AppServer.waitFor(() -> texts(detail).contains("订单编号：SO202612175"));
        assertTrue(texts(detail).contains("待付款"));
        assertTrue(texts(detail).contains("¥159.00"));
        detail.findViewById(R.id.cancel_order_btn).performClick();
        // Declining the confirmation must leave the order untouched, so its state is still "0"
        // before the second attempt confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals("0", unpaid.getString("state"));
        detail.findViewById(R.id.cancel_order_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // The detail page finishing is what shows the cancel call has returned; only then is the
        // state read from the shared object.
        AppServer.waitFor(detail::isFinishing);
        assertEquals("21", unpaid.getString("state"));

        ViewPager pager = orders.findViewById(R.id.order_view_pager);
        // Switches the first list screen, which is still open; rowTexts then waits on the newly
        // shown tab.
        pager.setCurrentItem(4); // 待收货
        assertTrue(rowTexts(orders, 1, 0).contains("快件已到达杭州转运中心，正发往西湖区文三路营业点"));
        View row = list(orders).findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.delivery_layout).performClick();
        UserOrderDetailActivity sent = MeTab.next(orders, UserOrderDetailActivity.class);
        AppServer.waitFor(() -> texts(sent).contains("ZT7731904426"));
        assertTrue(texts(sent).contains("中通快递"));
        assertTrue(texts(sent).contains("商家已发货，中通快递已揽收"));
        // The step is counted before confirming so that the check after the refresh can tell
        // whether confirming added the steps again.
        int steps = Collections.frequency(texts(sent), "商家已发货，中通快递已揽收");
        sent.findViewById(R.id.confirmation_receipt_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        AppServer.waitFor(() -> texts(sent).contains("交易完成"));
        assertEquals(steps, Collections.frequency(texts(sent), "商家已发货，中通快递已揽收")); // the steps shown once
        // The confirmed order is the stored SO202612052, not the seeded one, so it is looked up
        // afresh by its number.
        assertEquals("10", store.find("orders", "orderNo", "SO202612052").getString("state"));
    }
}
