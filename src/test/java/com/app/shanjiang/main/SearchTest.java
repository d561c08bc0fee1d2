package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.dao.CbdKeywordDao;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.databinding.HeadHistorySearchBinding;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.tools.AppServer;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Search: the search page lists the goods the server finds for a keyword
 * (version/Goods/getGoodsList). Search history: each keyword searched on the search pages is
 * stored (CbdKeyword) and shown as a tag the next time the page opens, the latest first, until
 * cleared; keywords older than ten days are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private CbdKeywordDao keywords;

    @Before
    public void noHistory() {
        keywords = MainApp.getDaoSession(MainApp.getAppInstance()).getCbdKeywordDao();
        keywords.deleteAll();
    }

    private static List<String> tags(SearchActivity page) {
        TagAdapter<?> adapter = ((TagFlowLayout) page.findViewById(R.id.keyword_flowlayout)).getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(((CbdKeyword) adapter.getItem(i)).getKeyword());
        }
        return shown;
    }

    private static void search(SearchActivity page, String text) throws InterruptedException {
        TextView input = page.findViewById(R.id.search_complete_tv);
        input.setText(text);
        page.onKey(input, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Thread.sleep(2); // each search its own time
    }

    @Test
    public void searchedKeywordsAreShownNextTimeLatestFirst() throws Exception {
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(0, tags(page).size());

        search(page, "连衣裙");
        search(page, "   ");
        search(page, " 凉鞋 ");
        search(page, "连衣裙");
        page.finish();

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        List<String> expected = new ArrayList<>();
        expected.add("连衣裙");
        expected.add("凉鞋");
        assertEquals(expected, tags(again));
    }

    @Test
    public void aSearchListsTheGoodsTheServerFinds() throws Exception {
        final Queue<String> asked = new ConcurrentLinkedQueue<>();
        MockWebServer server = AppServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getRequestLine().contains("/version/Goods/getGoodsList?")) {
                    asked.add(request.getRequestLine());
                    return new MockResponse().setBody("{\"result\":\"1\",\"nextPage\":\"\",\"totals\":2,\"goods\":["
                            + "{\"goodsId\":\"12\",\"goodsName\":\"碎花连衣裙\",\"shopPrice\":\"99.00\"},"
                            + "{\"goodsId\":\"13\",\"goodsName\":\"长款连衣裙\",\"shopPrice\":\"129.00\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        try {
            SearchActivity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
            RecyclerView results = page.findViewById(R.id.goods_specail_recycler);

            search(page, "连衣裙");
            AppServer.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 2);

            assertTrue(asked.toString(), asked.peek().contains("keyword=%E8%BF%9E%E8%A1%A3%E8%A3%99")
                    && asked.peek().contains("nowpage=1"));
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the next frame lays out the rows
            View first = results.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("碎花连衣裙", ((TextView) first.findViewById(R.id.search_goods_name_tv)).getText().toString());
            assertEquals("¥99.00", ((TextView) first.findViewById(R.id.search_goods_price_tv)).getText().toString());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void theMallSearchKeepsAChosenGuessCutToTenCharactersUntilCleared() {
        MainApp.getAppInstance().initSdk(); // as the home page does before any other page opens
        MallSearchActivity page = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        KeywordBean guess = new KeywordBean();
        guess.setName("<em>夏季</em>新款碎花连衣裙长款显瘦");
        mallBinding(page).getKeyViewModel().onItemClick(null, 0, null, guess);
        page.finish();

        MallSearchActivity again = Robolectric.buildActivity(MallSearchActivity.class).setup().get();
        HeadHistorySearchBinding history = mallBinding(again).headKeywordLayout;
        assertEquals(View.VISIBLE, history.historyLayout.getVisibility());
        assertEquals("夏季新款碎花连衣裙长",
                ((CbdKeyword) history.keywordFlowlayout.getAdapter().getItem(0)).getKeyword());

        history.clearKeywordIv.performClick();

        assertEquals(View.GONE, history.historyLayout.getVisibility());
        assertEquals(0, history.keywordFlowlayout.getAdapter().getCount());
        assertEquals(0, keywords.count());
    }

    private static ActivityHistorySearchBinding mallBinding(MallSearchActivity page) {
        return DataBindingUtil.getBinding(((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void onlyKeywordsOlderThanTenDaysAreDropped() {
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        keywords.insert(new CbdKeyword(null, "旧", now - 11 * day));
        keywords.insert(new CbdKeyword(null, "上周", now - 7 * day));
        for (int i = 0; i < 12; i++) {
            keywords.insertKeyword("今天" + i);
        }

        keywords.deleteOldKeyword(10);

        List<CbdKeyword> left = keywords.loadAll();
        assertEquals(13, left.size());
        for (CbdKeyword keyword : left) {
            assertEquals(false, "旧".equals(keyword.getKeyword()));
        }
    }
}
