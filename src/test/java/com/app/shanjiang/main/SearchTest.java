package com.app.shanjiang.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.shanjiang.R;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.dao.CbdKeyword;
import com.app.shanjiang.dao.CbdKeywordDao;
import com.app.shanjiang.databinding.ActivityHistorySearchBinding;
import com.app.shanjiang.databinding.HeadHistorySearchBinding;
import com.app.shanjiang.mall.activity.MallSearchActivity;
import com.app.shanjiang.mall.model.KeywordBean;
import com.app.shanjiang.tools.Shop;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Search: opened as the home page's search box opens it, the search page shows the server's hot keywords, its
 * guesses for what is typed and the goods it finds for a guess chosen or a keyword (version/Goods/getGoodsList);
 * an empty search asks nothing. Search history: each keyword searched is stored (CbdKeyword), cut
 * to ten characters, and shown as a tag the next time the page opens, the latest first, until
 * cleared; keywords older than ten days are dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class SearchTest {

    private CbdKeywordDao keywords;

    @Before
    public void noHistory() throws Exception {
        Shop.sameStartWork(); // Glide's view tag as the app's start work leaves it, for the results' pictures
        keywords = MainApp.getDaoSession(MainApp.getAppInstance()).getCbdKeywordDao();
        keywords.deleteAll();
    }

    /**
     * The searches' answers still on their way are taken in by their pages within this test, not
     * laid out (with pictures asked) while the next test's app is being set up.
     */
    @After
    public void answersIn() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aSearchListsTheServersGoodsAndIsKeptUntilCleared() throws Exception {
        Shop.start();
        MainApp.getAppInstance().initSdk(); // the home page's start work (HomeActivity.initMain): the page statistics that a tapped guess sends
        // as the home page's search box opens it, with the server's search word in the box
        Activity homePage = Robolectric.buildActivity(Activity.class).setup().get();
        MallSearchActivity.start(homePage, "", "连衣裙");
        Intent open = shadowOf(homePage).getNextStartedActivity();
        MallSearchActivity page = Robolectric.buildActivity(MallSearchActivity.class, open).setup().get();
        HeadHistorySearchBinding head = mallBinding(page).headKeywordLayout;
        Shop.waitFor(() -> head.hotKeywordFlowlayout.getAdapter() != null && head.hotKeywordFlowlayout.getAdapter().getCount() == 5);
        assertEquals(View.GONE, head.historyLayout.getVisibility());

        EditText input = page.findViewById(R.id.search_complete_tv);
        // typed fast, "裤" then "裙", their answers in that order: the guesses are the last word's
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        input.setText("裤");
        input.setText("裙");
        RxJavaPlugins.setIoSchedulerHandler(null);
        RecyclerView guesses = page.findViewById(R.id.guess_key_recycler);
        Shop.waitFor(() -> guesses.getAdapter() != null && guesses.getAdapter().getItemCount() == 4
                && guesses.findViewHolderForAdapterPosition(0) != null);
        TextView guess = (TextView) guesses.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("碎花连衣裙", guess.getText().toString()); // without the server's mark-up
        guess.performClick();
        RecyclerView results = page.findViewById(R.id.goods_specail_recycler);
        Shop.waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() >= 1
                && results.findViewHolderForAdapterPosition(0) != null);
        View first = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("法式碎花连衣裙", ((TextView) first.findViewById(R.id.search_goods_name_tv)).getText().toString());
        assertEquals("¥129.00", ((TextView) first.findViewById(R.id.search_goods_price_tv)).getText().toString());

        input.setText("  ");
        assertFalse(page.onKey(input, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        input.setText("夏季新款碎花连衣裙长款显瘦");
        page.onKey(input, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        page.finish();

        MallSearchActivity again = Robolectric.buildActivity(MallSearchActivity.class, open).setup().get();
        HeadHistorySearchBinding history = mallBinding(again).headKeywordLayout;
        assertEquals(View.VISIBLE, history.historyLayout.getVisibility());
        // the latest first, cut to ten characters
        assertEquals("夏季新款碎花连衣裙长", ((CbdKeyword) history.keywordFlowlayout.getAdapter().getItem(0)).getKeyword());
        assertEquals("碎花连衣裙", ((CbdKeyword) history.keywordFlowlayout.getAdapter().getItem(1)).getKeyword());
        history.clearKeywordIv.performClick();
        assertEquals(View.GONE, history.historyLayout.getVisibility());
        assertEquals(0, history.keywordFlowlayout.getAdapter().getCount());
        assertEquals(0, keywords.count());

        // as the 男士 tab's category page opens it: the hot keywords that find men's goods
        MallSearchActivity.start(homePage, "0", JumpPageData.FromType.MALL);
        MallSearchActivity men = Robolectric.buildActivity(MallSearchActivity.class, shadowOf(homePage).getNextStartedActivity()).setup().get();
        TagFlowLayout hot = mallBinding(men).headKeywordLayout.hotKeywordFlowlayout;
        Shop.waitFor(() -> hot.getAdapter() != null);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < hot.getAdapter().getCount(); i++) {
            words.add(((KeywordBean) hot.getAdapter().getItem(i)).getName());
        }
        assertEquals("[牛仔裤, 小白鞋, 卫衣, 双肩包]", words.toString());

        // as the fashion shop's category page opens it: the goods guessed are of its brands
        MallSearchActivity.start(homePage, null, JumpPageData.FromType.TREND);
        MallSearchActivity trend = Robolectric.buildActivity(MallSearchActivity.class, shadowOf(homePage).getNextStartedActivity()).setup().get();
        RecyclerView guessed = trend.findViewById(R.id.guess_goods_recycler);
        Shop.waitFor(() -> guessed.getAdapter() != null && guessed.getAdapter().getItemCount() >= 2
                && guessed.findViewHolderForAdapterPosition(1) != null);
        assertEquals("纯棉圆领卫衣", ((TextView) guessed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods_name_tv)).getText().toString());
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
