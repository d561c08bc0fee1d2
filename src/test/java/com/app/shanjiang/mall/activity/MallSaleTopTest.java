package com.app.shanjiang.mall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.tools.AppServer;

import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The sale-top list: the page asks the server for its categories (version/Mall/saleTopCatType),
 * shows one tab each, and each tab asks for its ranked goods (version/Mall/goodsSaleTop), numbered
 * from 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MallSaleTopTest {

    private MockWebServer server;

    @Before
    public void pointTheAppAtTheServer() throws Exception {
        server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String line = request.getRequestLine();
                if (line.contains("/version/Mall/saleTopCatType?")) {
                    return new MockResponse().setBody("{\"result\":\"1\",\"catTypes\":["
                            + "{\"catId\":5,\"catName\":\"上衣\"},{\"catId\":6,\"catName\":\"裙装\"}]}");
                }
                if (line.contains("/version/Mall/goodsSaleTop?") && line.contains("cat_id=5")) {
                    return new MockResponse().setBody("{\"result\":\"1\",\"goodsList\":["
                            + "{\"goodsId\":1,\"goodsName\":\"条纹衬衫\",\"shopPrice\":\"199\",\"crazyPrice\":\"99\"},"
                            + "{\"goodsId\":2,\"goodsName\":\"纯棉T恤\",\"shopPrice\":\"99\",\"crazyPrice\":\"49\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void eachCategoryTabRanksItsGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MallSaleTopActivity.class).putExtra("sex", "1").putExtra("cat_id", "2");
        MallSaleTopActivity page = Robolectric.buildActivity(MallSaleTopActivity.class, intent).setup().get();
        ViewPager pager = page.findViewById(R.id.view_pager);
        AppServer.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("裙装", pager.getAdapter().getPageTitle(1));

        AppServer.waitFor(() -> {
            RecyclerView list = page.findViewById(R.id.goods_recycler);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2;
        });
        RecyclerView list = page.findViewById(R.id.goods_recycler);
        // the next frames lay the list out and bind its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("1", ((TextView) first.findViewById(R.id.ranking_tv)).getText().toString());
        assertEquals("条纹衬衫", ((TextView) first.findViewById(R.id.goods_name_tv)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.shop_price_tv)).getPaint().isStrikeThruText());
    }
}
