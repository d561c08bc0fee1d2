package com.app.shanjiang.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.order.OrderQueryType;
import com.app.shanjiang.order.activity.OrderActivity;
import com.app.shanjiang.tools.AppServer;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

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
 * The order list: each tab of the orders page asks the server for its orders
 * (version/Order/getOrderList with the tab's type) and shows one row an order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Test
    public void theTabsOrdersAreAskedForAndListed() throws Exception {
        final Queue<String> asked = new ConcurrentLinkedQueue<>();
        MockWebServer server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestLine().contains("/version/Order/getOrderList?")) {
                    asked.add(request.getRequestLine());
                    return new MockResponse().setBody("{\"result\":\"1\",\"nextPage\":0,\"orders\":["
                            + "{\"orderNo\":\"SO20261217001\",\"orderState\":\"100\",\"payState\":\"0\",\"num\":\"2\","
                            + "\"orderAmount\":\"199.00\",\"stateText\":{\"text\":\"待付款\",\"color\":\"#ff0000\"},"
                            + "\"goods\":[{\"goodsId\":\"12\"}]}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            OrderActivity page = Robolectric.buildActivity(OrderActivity.class).setup().get();
            final OrderListFragment[] tab = new OrderListFragment[1];
            AppServer.waitFor(() -> {
                tab[0] = shownTab(page);
                return tab[0] != null && recycler(tab[0]).getAdapter() != null
                        && recycler(tab[0]).getAdapter().getItemCount() > 0;
            });

            // the first tab shows all orders
            boolean allOrders = false;
            for (String line : asked) {
                allOrders |= line.matches(".*[?&]type=" + OrderQueryType.ALL_ORDER.getValue() + "[& ].*");
            }
            assertTrue(asked.toString(), allOrders);
            RecyclerView list = recycler(tab[0]);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the next frame lays out and binds the rows
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            assertEquals("SO20261217001", ((TextView) row.itemView.findViewById(R.id.order_no)).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    private static OrderListFragment shownTab(OrderActivity page) {
        for (android.support.v4.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderListFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return (OrderListFragment) fragment;
            }
        }
        return null;
    }

    private static RecyclerView recycler(OrderListFragment tab) {
        return tab.getView().findViewById(R.id.order_recyler);
    }
}
